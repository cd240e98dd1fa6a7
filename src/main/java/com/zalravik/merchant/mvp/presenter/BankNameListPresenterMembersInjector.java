/*
 * Hands BankNameListPresenter its image loader, Application, RxErrorHandler and AppManager through
 * four static setters, one field each. None of them checks its argument, so a null value is
 * assigned unchanged.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * It assigns the presenter's fields directly, which depends on their being visible within this
 * package. The class is stateless and its setters are independent, so they can be called in any
 * order.
 */
public final class BankNameListPresenterMembersInjector implements MembersInjector<BankNameListPresenter> {
    public static void injectImageLoader(BankNameListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(BankNameListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(BankNameListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(BankNameListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(BankNameListPresenter instance) {
    }
}
