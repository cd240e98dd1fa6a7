/*
 * Fetches update information for the about screen and passes it to the view. checkUpdate asks the
 * model for a BaseJson response on an IO thread and delivers it on the main thread. The
 * subscription is tied to the view's lifecycle, so it is dropped when the view ends. A successful
 * response becomes an UpdateInfoBean for showUpdateInfo; otherwise the server's rtnInfo text is
 * shown. Stream errors go to the injected RxErrorHandler.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.AuthModel;
import app.contract.UpdateInfoView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *     @desc   : 关于的P
 * </pre>
 */
public class AboutPresenter extends BasePresenter<AuthModel, UpdateInfoView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AboutPresenter(AuthModel model, UpdateInfoView rootView) {
        super(model, rootView);
    }

    public void checkUpdate() {
        mModel.fetchProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The data arrives untyped, so it is written back to JSON and read
                            // again as UpdateInfoBean to get a typed object for the view.
                            String json = JsonUtils.toJsonString(baseJson.getData());
                            UpdateInfoBean bean = JsonUtils.fromJson(json, UpdateInfoBean.class);
                            mRootView.showUpdateInfo(bean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the presenter no longer holds the handler once the
        // view is destroyed.
        this.errorHandler = null;
    }
}
