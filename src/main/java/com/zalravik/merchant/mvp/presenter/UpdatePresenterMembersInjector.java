/*
 * Gives UpdatePresenter its image loader, Application, RxErrorHandler and AppManager through four
 * static setters, one per field. None of them validates its argument, so a null value is assigned
 * unchanged.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * It assigns the presenter's fields directly, which depends on their visibility within this
 * package. UpdatePresenter never clears these fields, so they keep whatever was set here.
 */
public final class UpdatePresenterMembersInjector implements MembersInjector<UpdatePresenter> {
    public static void injectImageLoader(UpdatePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(UpdatePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(UpdatePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(UpdatePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(UpdatePresenter instance) {
    }
}
