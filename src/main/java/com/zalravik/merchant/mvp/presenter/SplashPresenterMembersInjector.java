package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills SplashPresenter's fields one by one. The errorHandler set here is the one that the
 * presenter's subscribers are built with.
 */
public final class SplashPresenterMembersInjector implements FieldInjector<SplashPresenter> {
    public static void injectImageLoader(SplashPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(SplashPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SplashPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
