package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for DYAddMerchantChoicePresenter. They write its package-private fields in place,
 * performing no null check and keeping no copy.
 */
public final class DYAddMerchantChoicePresenterMembersInjector implements FieldInjector<DYAddMerchantChoicePresenter> {
    public static void injectImageLoader(DYAddMerchantChoicePresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(DYAddMerchantChoicePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(DYAddMerchantChoicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(DYAddMerchantChoicePresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
