/*
 * Requests update information from the model and passes the parsed result to the view.
 * fetchUpdateInfo sends an app code and routes a successful answer to showForceUpdate.
 * checkLatestUpdate sends the installed version name and routes a successful answer to
 * showAppUpdate. Both chains run the request on an io thread, show loading on subscribe, deliver
 * on the main thread, hide loading at the end and are disposed with the view's lifecycle, with
 * errors sent to errorHandler.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;

import com.jess.arms.utils.RxLifecycleUtils;

import app.contract.AppUpdateView;
import app.contract.DeviceModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public class MainPresenter extends BasePresenter<DeviceModel, AppUpdateView> {
    /**
     * Each request reads this when it builds its ErrorHandleSubscriber, so changing it later
     * affects only requests started afterwards.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public MainPresenter(DeviceModel model, AppUpdateView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The Disposable parameter lets this method match the Consumer that doOnSubscribe expects, so
     * it can be passed as a method reference.
     */
    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideUpdateLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showCheckLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCheckLoading() throws Exception {
        mRootView.hideLoading();
    }

    public void fetchUpdateInfo(String appCode) {
        // The first subscribeOn, nearest the source, runs the request on an io thread. The second
        // moves the subscription to the main thread, which is where the doOnSubscribe loading call
        // above it runs. doFinally hides loading after success, error or disposal.
        mModel.fetchDeviceStatus(appCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showUpdateLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUpdateLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // An unsuccessful response gets no view call at all, neither a message nor
                        // a dialog.
                        if (json.isSuccess()){
                            // getData() is serialized back to JSON without null fields and parsed
                            // again, which turns whatever object it holds into a typed
                            // UpdateInfoBean.
                            UpdateInfoBean installBean = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(json.getData()), UpdateInfoBean.class);
                            mRootView.showForceUpdate(installBean);
                        }
                    }
                });
    }

    public void checkLatestUpdate() {
        // Sends the installed app's version name as read by AppUtils. Threading, loading and
        // lifecycle handling match fetchUpdateInfo, and only the view callback differs.
        mModel.fetchDeviceInfo(com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showCheckLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideCheckLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.isSuccess()){
                            UpdateInfoBean installBean = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(json.getData()), UpdateInfoBean.class);
                            mRootView.showAppUpdate(installBean);
                        }
                    }
                });
    }
}
