/*
 * Presents the merchant application flow for an OcrView: loading an existing record, uploading
 * identity and other images, and submitting the final application. Before each image request, the
 * image base URL is registered under the IMAGE domain with RetrofitUrlManager. Each accepted
 * upload is recorded on the server through saveApplyStep before the view is updated: steps 0 and 1
 * for the two OCR image types and step 2 for other uploads. Every request except saveApplyStep
 * shows the view's loader while it runs. All of them run on io, deliver on the main thread and are
 * disposed with the view.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import config.ApiConfig;

import app.contract.ApplyModel;
import app.contract.OcrView;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.app.view.BitmapUtils;
import com.zalravik.merchant.mvp.model.entity.KDBMerchantRecordBean;
import com.zalravik.merchant.mvp.model.entity.OCRResultBean;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.integration.AppManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import utils.Logger;
import com.jess.arms.utils.RxLifecycleUtils;

public class DYAddMerchantPresenter extends BasePresenter<ApplyModel, OcrView> {

    /**
     * Handed to every ErrorHandleSubscriber in this class; onDestroy sets it to null after the
     * base teardown.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public DYAddMerchantPresenter(ApplyModel model, OcrView rootView) {
        super(model, rootView);
    }

    /**
     * Maps a filled KDBMerchantRecordBean onto submitApplication's argument order, and the fifth
     * argument is always null. On success the server message is shown and the view clears its OCR
     * state; on failure only the message is shown.
     */
    public void submitMerchant(KDBMerchantRecordBean bean) {
        // A value of -1 in the bank, bank branch, settlement province or settlement city id is
        // sent as null. For example, getBankId() == -1 passes null, while 7 passes 7.
        mModel.submitApplication(
                bean.getIdCardFrontPic(),
                bean.getIdCardBackPic(),
                bean.getHandInIdCardPic(),
                bean.getIdCard(),
                null,
                bean.getRealname(),
                bean.getCerStrDate(),
                bean.getCerExpDate(),
                bean.getMerchantMccId(),
                bean.getProvinceId(),
                bean.getCityId(),
                bean.getCountyId(),
                bean.getCardNo(),
                bean.getBankId() == -1 ? null : bean.getBankId(),
                bean.getBankBranchId() == -1 ? null : bean.getBankBranchId(),
                bean.getSettProvinceId() == -1 ? null : bean.getSettProvinceId(),
                bean.getSettCityId() == -1 ? null: bean.getSettCityId(),
                bean.getAddress())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForSubmit(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForSubmit())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if (o.isSuccess()) {
                            mRootView.showMessage(o.getRtnInfo());
                            mRootView.clearOcr();
                        } else {
                            mRootView.showMessage(o.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Fetches the stored application. On success the data object is re-serialized without nulls,
     * mapped into a KDBMerchantRecordBean and handed to the view.
     */
    public void loadMerchantRecord() {
        mModel.fetchApplyResult()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForApplyResult(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForApplyResult())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if(o.isSuccess()) {
                            KDBMerchantRecordBean bean = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(o.getData()), KDBMerchantRecordBean.class);
                            mRootView.showMerchantRecord(bean);
                        } else {
                            mRootView.showMessage(o.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Sends bucketType and token to uploadImage and reads the response through the NOAES
     * accessors. A non-empty returned path is saved as apply step 2 and passed to showOcrError. An
     * empty or null path shows the upload-failed message with the path appended.
     */
    public void uploadFaceImage(String bucketType, int token) {
        // Registers ApiConfig.imageBaseUrl under the IMAGE domain name with RetrofitUrlManager
        // before the upload request is created; this is repeated on every call.
        RetrofitUrlManager.getInstance().putDomain("IMAGE", ApiConfig.imageBaseUrl);
        mModel.uploadImage(bucketType, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForFetchStep(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForFetchStep())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        // This response is read through the NOAES accessors, unlike the OCR branch
                        // of recognizeImage.
                        if (o.isNOAESSuccess()) {
                            String uploadPath = (String) o.getNoAESData();
                            if (!TextUtils.isEmpty(uploadPath)) {
                                // The save runs as its own request and its result is only logged;
                                // showOcrError is called without waiting for it.
                                saveApplyStep(2, uploadPath);
                                mRootView.showOcrError(uploadPath);
                            } else {
                                mRootView.showMessage("上传失败 " + uploadPath);
                            }
                        } else {
                            mRootView.showMessage(o.getNOAESRtnInfo());
                        }
                    }
                });
    }

    /**
     * Loader hooks for submitMerchant; the Disposable is taken only to match doOnSubscribe's
     * signature.
     */
    private void showLoadingForSubmit(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForSubmit() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Encodes the bitmap as Base64 on the calling thread, before any scheduler switch, and uploads
     * it with type. Types 9528 and 9529 are checked as OCR results, and any other type is handled
     * the same way as uploadFaceImage.
     */
    public void recognizeImage(Bitmap bitmap, final int type) {
        RetrofitUrlManager.getInstance().putDomain("IMAGE", ApiConfig.imageBaseUrl);
        mModel.uploadImage(BitmapUtils.encodeBitmapToBase64(bitmap), type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForUpload(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForUpload())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        // 9528: 身份证正面, 9529: 身份证反面, 其余为普通图片上传
                        if (type == 9528 || type == 9529) {
                            if (o.isSuccess()) {
                                // The OCR data is re-serialized without nulls and mapped to
                                // OCRResultBean; a null bean fails the checks below.
                                OCRResultBean bean = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(o.getData()), OCRResultBean.class);
                                if (type == 9528) {
                                    // A 9528 result needs both realname and idCard. For example,
                                    // an empty idCard shows the message and returns, so no step is
                                    // saved and showOcrResult is not called.
                                    if(bean == null || TextUtils.isEmpty(bean.getRealname()) || TextUtils.isEmpty(bean.getIdCard())) {
                                        mRootView.showMessage("请上传正确的身份证");
                                        return;
                                    } else {
                                        saveApplyStep(0, bean.getImageUrl());
                                    }
                                }
                                if (type == 9529) {
                                    // A 9529 result needs only endDate; when it passes, imageUrl
                                    // is saved as step 1.
                                    if(bean == null || TextUtils.isEmpty(bean.getEndDate())) {
                                        mRootView.showMessage("请上传正确的身份证");
                                        return;
                                    } else {
                                        saveApplyStep(1, bean.getImageUrl());
                                    }
                                }
                                // Reached only after the check for this type has passed; the step
                                // save started above is not awaited.
                                mRootView.showOcrResult(bean, type);
                            }  else {
                                mRootView.showMessage(o.getRtnInfo());
                            }
                        } else {
                            // Other types follow uploadFaceImage: a non-empty path is recorded as
                            // step 2 and then passed to showOcrError.
                            if (o.isNOAESSuccess()) {
                                String uploadPath = (String) o.getNoAESData();
                                if (!TextUtils.isEmpty(uploadPath)) {
                                    saveApplyStep(2, uploadPath);
                                    mRootView.showOcrError(uploadPath);
                                } else {
                                    mRootView.showMessage("上传失败 " + uploadPath);
                                }
                            } else {
                                mRootView.showMessage(o.getNOAESRtnInfo());
                            }
                        }
                    }
                });
    }

    /**
     * Loader hooks for recognizeImage.
     */
    private void showLoadingForUpload(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForUpload() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Records an application step and photo path on the server without a loader. The response is
     * only logged, whatever its status, so callers get no result. Stream errors still go to the
     * error handler.
     */
    public void saveApplyStep(int applyStep, String photoPath) {
        mModel.saveApplyStep(applyStep, photoPath)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        Logger.log(">>> uploadPath() " + "isSuccess=" + o.isSuccess());
                    }
                });
    }

    /**
     * Loader hooks for uploadFaceImage.
     */
    private void showLoadingForFetchStep(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForFetchStep() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Loader hooks for loadMerchantRecord.
     */
    private void showLoadingForApplyResult(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForApplyResult() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
