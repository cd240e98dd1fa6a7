package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns CreditCertificationPresenter's fields straight from the arguments. It relies on package
 * access, and each setter overwrites any earlier value.
 */
public final class CreditCertificationPresenterMembersInjector implements FieldInjector<CreditCertificationPresenter> {
    public static void injectImageLoader(CreditCertificationPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(CreditCertificationPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(CreditCertificationPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(CreditCertificationPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
