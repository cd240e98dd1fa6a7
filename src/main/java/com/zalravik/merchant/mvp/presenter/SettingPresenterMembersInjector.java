package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes dependencies into SettingPresenter's package-private fields. Moving either class to
 * another package breaks these assignments, and each value is stored unchanged.
 */
public final class SettingPresenterMembersInjector implements FieldInjector<SettingPresenter> {
    public static void injectImageLoader(SettingPresenter instance, ImageLoadingService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(SettingPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SettingPresenter instance, AppStateManager appManager) {
        instance.appManager = appManager;
    }
}
