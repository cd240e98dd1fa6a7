/*
 * Delivers an image loader, the Application, an RxErrorHandler and an AppManager into
 * DYAddMerchantPresenter through one static setter per field. No setter checks its argument, so
 * null is stored unchanged.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * It writes the presenter's fields straight from this package, which compiles only while they
 * remain visible here. Each setter touches a single field and nothing is retained, so the order of
 * calls has no effect.
 */
public final class DYAddMerchantPresenterMembersInjector implements MembersInjector<DYAddMerchantPresenter> {
    public static void injectImageLoader(DYAddMerchantPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(DYAddMerchantPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(DYAddMerchantPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(DYAddMerchantPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(DYAddMerchantPresenter instance) {
    }
}
