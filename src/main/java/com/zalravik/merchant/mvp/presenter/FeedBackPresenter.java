/*
 * Drives the feedback screen by loading the feedback categories, submitting a feedback entry and
 * uploading a picture to object storage, then reporting each outcome to the FeedbackTypeView. The
 * two network calls go through OrderModel streams. Each runs on an io thread, switches back to the
 * main thread for the view, and is tied to the view's lifecycle. The upload wraps the storage
 * client's callback in an Observable that emits 0 for success and 1 for failure. uploadPicture
 * turns that code into either an image URL or a retry message.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.FeedBackTypeBean;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import utils.Logger;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.contract.FeedbackTypeView;
import app.contract.OrderModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import navigation.StorageClientProvider;

import org.json.JSONException;

import storage.StorageClient;
import storage.UploadCallback;
import upload.UploadRequest;

/**
 * ================================================
 * 意见反馈
 * ================================================
 */
public class FeedBackPresenter extends BasePresenter<OrderModel, FeedbackTypeView> {

    /**
     * Handed to every ErrorHandleSubscriber created here, which sends stream errors to it instead
     * of to onNext; onDestroy sets it to null.
     */
    RxErrorHandler mErrorHandler;

    /**
     * Used by uploadPicture to obtain the StorageClient; onDestroy sets it to null, so uploads
     * have to start before the presenter is destroyed.
     */
    Application mApplication;

    ImageLoader mImageLoader;

    AppManager mAppComponent;

    public FeedBackPresenter(OrderModel model, FeedbackTypeView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedBack(int feedbackType, String contactInfo, String feedbackContent) {
        // The first subscribeOn runs the model request on an io thread. The second comes after
        // doOnSubscribe, so showSubmitLoading runs on the main thread. doFinally hides the
        // indicator after success, error or disposal.
        mModel.fetchRecords(feedbackType, contactInfo, feedbackContent)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        // A successful reply shows a fixed message and calls showSubmitSuccess;
                        // any other reply shows the server's rtnInfo instead.
                        if (data.isSuccess()) {
                            mRootView.showMessage("提交成功");
                            mRootView.showSubmitSuccess();
                        } else {
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }

                });
    }

    /**
     * 加载反馈类型
     */
    public void loadFeedBackTypes() {
        // Uses the same threading and loading pattern as submitFeedBack. On success the data
        // payload is re-serialized without nulls and parsed into a list of FeedBackTypeBean.
        mModel.fetchSummary()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTypesLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTypesLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson data) {
                        if (data.isSuccess()) {
                            try {
                                List<FeedBackTypeBean> list =  JsonUtils.parseList(JsonUtils.toJsonWithoutNulls(data.getData()),  new TypeToken<List<FeedBackTypeBean>>(){});
                                mRootView.showFeedBackTypes(list);
                            } catch (JSONException e) {
                                // When parsing throws JSONException, only the stack trace is
                                // printed; the view gets neither a list nor a message.
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showMessage(data.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadPicture(String filePath) {
        // The object key prefix is a fixed path, then the current date formatted as yyyy-MM-dd,
        // then "/android/", so uploads are grouped by day.
        String uploadPrefix = "shopapp/feedback/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))+"/android/";

        // No doOnSubscribe or doFinally here: the indicator is hidden only in onNext, once the
        // storage callback has reported.
        mRootView.showLoading();

        StorageClient storageClient = StorageClientProvider.getStorageClient(mApplication);
        // The file's MD5 is the object name, so uploading the same picture twice on one day maps
        // to the same key.
        String imageHash = FileUtils.getFileMD5ToString(filePath);
        // putToStorage runs on an io thread, and the result code is delivered on the main thread.
        // The subscription is disposed on the activity's DESTROY event.
        Observable.<Integer>create(emitter -> putToStorage(uploadPrefix, filePath, storageClient, imageHash, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer result) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        if (result == 0) {
                            Logger.log("上传图片路径为：" + "http://" + uploadPrefix + imageHash);
                            mRootView.showUploadedImage("http://" + uploadPrefix + imageHash);
                        } else {
                            mRootView.showMessage("上传失败，请重试");
                        }
                    }
                });
    }

    /**
     * 将图片上传到存储服务，成功时发出 0，失败时发出 1
     */
    private void putToStorage(String uploadPrefix, String filePath, StorageClient storageClient, String imageHash,
            ObservableEmitter<Integer> emitter) throws Exception {
        // The key is uploadPrefix followed by the file's MD5, so it stays in step with imageHash
        // computed by the caller from the same path.
        UploadRequest request = new UploadRequest("", uploadPrefix + FileUtils.getFileMD5ToString(filePath), filePath);
        // The emitter only receives onNext, called from the storage client's callback on whatever
        // thread it uses; observeOn in uploadPicture moves the value to the main thread.
        storageClient.asyncPutObject(request, new UploadCallback() {
            @Override
            public void onSuccess() {
                emitter.onNext(0);
            }

            @Override
            public void onFailure() {
                emitter.onNext(1);
            }
        });
    }

    /**
     * Uploads filePath to the storage service under bucket and objectKey, and emits 0 when it is
     * stored and 1 when it is not (the form that FeedBackSubscriber subscribes with).
     */
    public static void runUploadImage(FeedBackPresenter presenter, String bucket, String objectKey,
            StorageClient storageClient, String filePath, ObservableEmitter<Integer> emitter) {
        // Follows the same 0/1 convention as putToStorage, but the bucket and key come from the
        // caller instead of being built from the prefix and the file hash.
        storageClient.asyncPutObject(new UploadRequest(bucket, objectKey, filePath), new UploadCallback() {
            @Override
            public void onSuccess() {
                emitter.onNext(0);
            }

            @Override
            public void onFailure() {
                emitter.onNext(1);
            }
        });
    }

    /**
     * The Disposable parameter is there only to fit doOnSubscribe's Consumer signature; the method
     * does not use it.
     */
    private void showSubmitLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSubmitLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showTypesLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideTypesLoading() throws Exception {
        mRootView.hideLoading();
    }
}
