package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.JsonUtils;

import app.contract.LogoutModel;
import app.contract.UserView;

import image.ImageLoadingService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import lifecycle.LifecycleBinder;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the settings screen. It loads the user profile and sends the unbind request.
 */
public class SettingPresenter extends BasePresenter<LogoutModel, UserView> {
    RxErrorHandler errorHandler;
    Application application;
    AppStateManager appManager;
    ImageLoadingService imageLoader;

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
        mModel.fetchProfileInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(LifecycleBinder.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson res) {
                        // A non-success reply is dropped without any view call; transport errors
                        // go to errorHandler.
                        if (res.isSuccess()) {
                            // Serialising and parsing again turns the generic payload into a
                            // UserEntity.
                            UserEntity u = JsonUtils.fromJson(JsonUtils.toJson3(res.getData()), UserEntity.class);
                            // The shared holder is updated before the view is given the profile.
                            UserEntity.setUser(u);
                            mRootView.showUserProfile(u);
                        }
                    }
                });
    }

    /**
     * No loading indicator is shown and a normal reply is ignored; only errors reach errorHandler.
     */
    public void unbindDevice(String mchNo) {
        mModel.fetchProfileByNo(mchNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bindLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson res) {

                    }
                });
    }

    /**
     * Unlike the other presenters here, application is kept; only errorHandler is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
