package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for AddAddressPresenter. Each assigns its argument directly with no check, and all
 * of them depend on the fields staying package-private.
 */
public final class AddAddressPresenterMembersInjector implements FieldInjector<AddAddressPresenter> {
    public static void injectImageLoader(AddAddressPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(AddAddressPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(AddAddressPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(AddAddressPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
