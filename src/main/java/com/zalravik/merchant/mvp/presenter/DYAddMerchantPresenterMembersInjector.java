package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills DYAddMerchantPresenter's fields by direct assignment. This only compiles while both
 * classes share this package, and values are stored unchanged.
 */
public final class DYAddMerchantPresenterMembersInjector implements FieldInjector<DYAddMerchantPresenter> {
    public static void injectImageLoader(DYAddMerchantPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(DYAddMerchantPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(DYAddMerchantPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(DYAddMerchantPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
