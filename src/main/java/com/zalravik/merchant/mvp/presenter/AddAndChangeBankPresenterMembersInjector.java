package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static field writers for AddAndChangeBankPresenter. They need package access to its fields, and
 * they store each argument as passed, null included.
 */
public final class AddAndChangeBankPresenterMembersInjector implements FieldInjector<AddAndChangeBankPresenter> {
    public static void injectImageLoader(AddAndChangeBankPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(AddAndChangeBankPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(AddAndChangeBankPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(AddAndChangeBankPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
