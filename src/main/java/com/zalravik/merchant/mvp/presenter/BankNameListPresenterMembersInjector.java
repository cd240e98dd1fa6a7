package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes each dependency into BankNameListPresenter's same-named field. Package-private access is
 * required, and the setters neither copy nor check what they receive.
 */
public final class BankNameListPresenterMembersInjector implements FieldInjector<BankNameListPresenter> {
    public static void injectImageLoader(BankNameListPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(BankNameListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(BankNameListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(BankNameListPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
