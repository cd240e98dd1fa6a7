/*
 * Fills the four injectable fields of AddAndChangeBankPresenter (image loader, Application,
 * RxErrorHandler, AppManager) through static setters, one per field. Each is a direct assignment
 * without validation, so a null argument leaves the field null.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field writes work here only because the presenter's fields are reachable from this
 * package. No state is held, and each setter affects only its own field, so any call order gives
 * the same result.
 */
public final class AddAndChangeBankPresenterMembersInjector implements MembersInjector<AddAndChangeBankPresenter> {
    public static void injectImageLoader(AddAndChangeBankPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(AddAndChangeBankPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(AddAndChangeBankPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(AddAndChangeBankPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(AddAndChangeBankPresenter instance) {
    }
}
