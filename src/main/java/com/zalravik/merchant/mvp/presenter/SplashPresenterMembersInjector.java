/*
 * Supplies SplashPresenter with an image loader, the Application, an RxErrorHandler and an
 * AppManager, one static setter per field. Each is a plain assignment, so null is stored as given.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fields are written directly, which requires them to be visible in this package.
 * SplashPresenter.onDestroy later sets the errorHandler stored here back to null.
 */
public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
    public static void injectImageLoader(SplashPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(SplashPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(SplashPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(SplashPresenter instance) {
    }
}
