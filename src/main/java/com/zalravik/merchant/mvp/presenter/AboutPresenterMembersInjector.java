/*
 * Gives AboutPresenter its four dependencies (an image loader, the Application, an RxErrorHandler
 * and an AppManager) through one static setter per field. Each setter is a bare assignment, so a
 * null argument is simply stored as null.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter's fields are assigned directly, which compiles only because they are visible
 * within this package. The class keeps no state of its own, so the setters may run in any order.
 */
public final class AboutPresenterMembersInjector implements MembersInjector<AboutPresenter> {
    public static void injectImageLoader(AboutPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(AboutPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(AboutPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(AboutPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(AboutPresenter instance) {
    }
}
