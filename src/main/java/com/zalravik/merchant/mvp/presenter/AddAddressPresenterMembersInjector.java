/*
 * Supplies AddAddressPresenter with an image loader, the Application, an RxErrorHandler and an
 * AppManager, one static setter per field. Each setter performs a plain assignment with no checks,
 * so null is stored as given.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * It writes straight into the presenter's fields, which relies on both classes sharing this
 * package. The setters touch one field each and hold nothing, so their order does not matter.
 */
public final class AddAddressPresenterMembersInjector implements MembersInjector<AddAddressPresenter> {
    public static void injectImageLoader(AddAddressPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(AddAddressPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(AddAddressPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(AddAddressPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(AddAddressPresenter instance) {
    }
}
