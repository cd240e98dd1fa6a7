/*
 * Loads the merchant profile and ends a session at logout. loadUserInfo fetches the profile while
 * showing a loading state, converts the reply data into a UserEntity, stores it as the current
 * user and hands it to the view. unbindDevice sends a token and reacts only to errors. Both
 * requests are bound to the view's lifecycle.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.JsonUtils;

import app.contract.LogoutModel;
import app.contract.UserView;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.utils.RxLifecycleUtils;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SettingPresenter extends BasePresenter<LogoutModel, UserView> {
    /**
     * Set from this package by SettingPresenterMembersInjector; of these fields, only errorHandler
     * is used here, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public SettingPresenter(LogoutModel model, UserView view) {
        super(model, view);
    }

    private void showLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    private void hideLoading() {
        mRootView.hideLoading();
    }

    public void loadUserInfo() {
        // The view is updated only on success. A reply whose isSuccess is false is dropped without
        // a message, while thrown errors still go to errorHandler.
        mModel.fetchProfileInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson res) {
                        if (res.isSuccess()) {
                            // The untyped reply data is serialized back to JSON and parsed as a
                            // UserEntity, which is stored through setUser before the view displays
                            // it.
                            UserEntity u = JsonUtils.fromJson(JsonUtils.toJsonWithoutNulls(res.getData()), UserEntity.class);
                            UserEntity.setUser(u);
                            mRootView.showUserProfile(u);
                        }
                    }
                });
    }

    /**
     * Ends the session of the given token at logout (the token is passed explicitly because the
     * caller clears the stored one at once). No loading indicator is shown and a normal reply is
     * ignored; only errors reach errorHandler.
     */
    public void unbindDevice(String token) {
        // bindToLifecycle ties this request to the view, so closing the screen disposes the
        // subscription and any later error is not delivered.
        mModel.fetchProfileByNo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson res) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
