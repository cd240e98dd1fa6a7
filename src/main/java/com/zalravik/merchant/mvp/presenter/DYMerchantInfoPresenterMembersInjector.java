/*
 * Assigns DYMerchantInfoPresenter's image loader, Application, RxErrorHandler and AppManager
 * through four static setters, one per field. These are plain assignments, so a null argument ends
 * up as a null field.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct assignment requires the presenter's fields to be visible from this package. The class
 * carries no state and its setters do not depend on each other, so they may be called in any
 * order.
 */
public final class DYMerchantInfoPresenterMembersInjector implements MembersInjector<DYMerchantInfoPresenter> {
    public static void injectImageLoader(DYMerchantInfoPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(DYMerchantInfoPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(DYMerchantInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(DYMerchantInfoPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(DYMerchantInfoPresenter instance) {
    }
}
