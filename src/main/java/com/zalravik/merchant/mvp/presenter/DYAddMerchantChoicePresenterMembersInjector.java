/*
 * Provides DYAddMerchantChoicePresenter with its four dependencies (image loader, Application,
 * RxErrorHandler, AppManager) through static setters, one per field. Each setter assigns its
 * argument as given, null included.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fields are assigned directly, which depends on this class living in the same package as the
 * presenter and the fields not being private. The setters are stateless and mutually independent,
 * so any call order works.
 */
public final class DYAddMerchantChoicePresenterMembersInjector implements MembersInjector<DYAddMerchantChoicePresenter> {
    public static void injectImageLoader(DYAddMerchantChoicePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(DYAddMerchantChoicePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(DYAddMerchantChoicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(DYAddMerchantChoicePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(DYAddMerchantChoicePresenter instance) {
    }
}
