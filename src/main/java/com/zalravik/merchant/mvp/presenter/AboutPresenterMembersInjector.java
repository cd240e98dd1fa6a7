package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns each dependency straight into the matching AboutPresenter field. This relies on both
 * classes sharing a package, and the setters do no null checks.
 */
public final class AboutPresenterMembersInjector implements FieldInjector<AboutPresenter> {
    public static void injectImageLoader(AboutPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(AboutPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(AboutPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(AboutPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
