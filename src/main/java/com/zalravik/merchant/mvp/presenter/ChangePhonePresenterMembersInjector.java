/*
 * Sets the four dependency fields of ChangePhonePresenter (image loader, Application,
 * RxErrorHandler, AppManager), one static setter per field. Every setter is a plain assignment, so
 * passing null stores null.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field access is direct and therefore needs the presenter's fields to be visible from this
 * package. Because nothing is kept between calls and each setter writes a separate field, the call
 * order is free.
 */
public final class ChangePhonePresenterMembersInjector implements MembersInjector<ChangePhonePresenter> {
    public static void injectImageLoader(ChangePhonePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(ChangePhonePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(ChangePhonePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(ChangePhonePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(ChangePhonePresenter instance) {
    }
}
