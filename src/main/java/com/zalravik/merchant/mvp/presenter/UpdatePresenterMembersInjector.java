package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets UpdatePresenter's fields directly. The presenter holds these values but reads none of them,
 * and its onDestroy leaves them set.
 */
public final class UpdatePresenterMembersInjector implements FieldInjector<UpdatePresenter> {
    public static void injectImageLoader(UpdatePresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(UpdatePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(UpdatePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(UpdatePresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
