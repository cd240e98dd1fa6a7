package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field assignment for ChangePhonePresenter. The setters depend on shared package access
 * and store every argument exactly as given.
 */
public final class ChangePhonePresenterMembersInjector implements FieldInjector<ChangePhonePresenter> {
    public static void injectImageLoader(ChangePhonePresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(ChangePhonePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(ChangePhonePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(ChangePhonePresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
