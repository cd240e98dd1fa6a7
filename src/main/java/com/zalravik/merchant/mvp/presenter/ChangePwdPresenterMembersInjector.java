/*
 * Injects an image loader, the Application, an RxErrorHandler and an AppManager into
 * ChangePwdPresenter through static setters, one per field. The setters assign without any checks,
 * so null arguments pass straight through.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The presenter's fields are written directly, which works only while they stay visible in this
 * package. The setters are independent of one another and the class holds no state, so their order
 * is irrelevant.
 */
public final class ChangePwdPresenterMembersInjector implements MembersInjector<ChangePwdPresenter> {
    public static void injectImageLoader(ChangePwdPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(ChangePwdPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(ChangePwdPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(ChangePwdPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(ChangePwdPresenter instance) {
    }
}
