package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes dependencies into DYMerchantInfoPresenter's fields. Each setter stores its argument as
 * given, and all of them need the fields left package-private.
 */
public final class DYMerchantInfoPresenterMembersInjector implements FieldInjector<DYMerchantInfoPresenter> {
    public static void injectImageLoader(DYMerchantInfoPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(DYMerchantInfoPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(DYMerchantInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(DYMerchantInfoPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
