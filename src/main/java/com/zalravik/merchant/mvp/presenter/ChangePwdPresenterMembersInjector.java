package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects dependencies into ChangePwdPresenter by plain assignment. The fields must stay
 * package-private, and nothing here validates the incoming values.
 */
public final class ChangePwdPresenterMembersInjector implements FieldInjector<ChangePwdPresenter> {
    public static void injectImageLoader(ChangePwdPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(ChangePwdPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(ChangePwdPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(ChangePwdPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
