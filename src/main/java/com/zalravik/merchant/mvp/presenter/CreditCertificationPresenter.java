/*
 * Drives a shop certification screen by sending three requests from the ShopModel and showing
 * their results on the CertificationView. certifyOther and certifySelf send certification data and
 * show the view's loader around the request. getCertificationList fetches one page of
 * certification records without a loader. Each request runs on the io scheduler, delivers on the
 * main thread and is disposed with the view's lifecycle. Stream errors go to the shared
 * RxErrorHandler, and a non-success response shows its rtnInfo message.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.CertificationView;
import app.contract.ShopModel;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.CreditCertificationBean;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import com.jess.arms.utils.RxLifecycleUtils;

public class CreditCertificationPresenter extends BasePresenter<ShopModel, CertificationView> {

    /**
     * Handed to every ErrorHandleSubscriber in this class, which passes stream errors to it;
     * onDestroy sets it to null after the base teardown.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public CreditCertificationPresenter(ShopModel model, CertificationView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the four values to fetchShopDetail; a success response makes the view show its empty
     * certification state, and any other response shows the server's rtnInfo.
     */
    public void certifyOther(String applyNo, String certifyType, String shopName, String shopAddr) {
        // The upper subscribeOn moves the network call to io, while the lower one makes
        // doOnSubscribe, and so showLoading, run on the main thread. doFinally hides the loader
        // after success, after an error or when the lifecycle binding disposes the request.
        mModel.fetchShopDetail(applyNo, certifyType, shopName, shopAddr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForDetail(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForDetail())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if(o.isSuccess()) {
                            mRootView.showCertificationEmpty();
                        } else {
                            mRootView.showMessage(o.getRtnInfo());
                        }
                    }
                });
    }


    /**
     * Re-serializes the data field without nulls and parses it as a list of
     * CreditCertificationBean. If parsing throws JSONException, the stack trace is printed and the
     * view gets no list for this page.
     */
    public void getCertificationList(int pageNo, int pageSize) {
        mModel.fetchShopList(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if(o.isSuccess()) {
                            try {
                                Object obj = o.getData();
                                String json = JsonUtils.toJsonWithoutNulls(obj);
                                List<CreditCertificationBean> applySuccess = JsonUtils.parseList(json, new TypeToken<List<CreditCertificationBean>>(){});
                                mRootView.showCertifications(applySuccess);
                            } catch (JSONException e) {
                                e.printStackTrace();;
                            }
                        } else {
                            mRootView.showMessage(o.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Loader hook for certifyOther; the Disposable is taken only to match doOnSubscribe's
     * signature.
     */
    private void showLoadingForDetail(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForDetail() throws Exception {
        mRootView.hideLoading();
    }

    public void certifySelf(String merchantName, String artificialPersonName) {
        // Same threading as certifyOther: the loader is shown on the main thread at subscribe
        // and hidden in doFinally. Success marks the certification as done.
        mModel.fetchShopByName(merchantName, artificialPersonName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForShopByName(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForShopByName())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if (o.isSuccess()) {
                            mRootView.showCertificationDone();
                        } else {
                            mRootView.showMessage(o.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * Loader hooks for certifySelf, with the same roles as those used by certifyOther.
     */
    private void showLoadingForShopByName(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForShopByName() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
