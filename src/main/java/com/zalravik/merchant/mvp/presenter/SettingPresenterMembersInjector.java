/*
 * Fills SettingPresenter's image loader, Application, RxErrorHandler and AppManager fields, one
 * static setter each. The setters assign without checks, so null passes straight through.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field writes rely on the presenter's fields being visible within this package.
 * SettingPresenter.onDestroy later clears the errorHandler set here, while the other three fields
 * stay set.
 */
public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
    public static void injectImageLoader(SettingPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(SettingPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SettingPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(SettingPresenter instance) {
    }
}
