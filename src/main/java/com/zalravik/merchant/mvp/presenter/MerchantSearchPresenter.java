/*
 * Looks up a merchant by number and name and reports the result to the view. On success the view
 * gets an integer code and the server message; on failure it gets only the message. The request
 * runs on an io thread, results arrive on the main thread, loading shows while it runs, and the
 * chain is disposed with the view's lifecycle.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;

import com.jess.arms.utils.RxLifecycleUtils;

import app.contract.IdentityView;
import app.contract.TransferModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class MerchantSearchPresenter extends BasePresenter<TransferModel, IdentityView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public MerchantSearchPresenter(TransferModel model, IdentityView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    private void showSearchLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSearchLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void searchMerchants(String merchantNo,String merchantName) {
        // Here doOnSubscribe sits below both subscribeOn calls, so showSearchLoading runs on the
        // thread that calls searchMerchants. The main-thread subscribeOn does not move it.
        mModel.fetchTransfer(merchantNo,merchantName)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showSearchLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSearchLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // For data "2.0" the text becomes "2" and auth is 2. Every ".0" in the
                        // text is removed, and a text with some other fraction, such as "1.5",
                        // makes Integer.valueOf throw NumberFormatException.
                        if (json.isSuccess()){
                            // the number arrives as a double text such as "1.0"
                            int auth = Integer.valueOf(json.getData().toString().replace(".0",""));
                            mRootView.showVerifyResult(auth, json.getRtnInfo());
                        }  else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }
                });
    }



}
