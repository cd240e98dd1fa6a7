/*
 * Populates CreditCertificationPresenter's image loader, Application, RxErrorHandler and
 * AppManager fields, with one static setter per field. Each setter is a single assignment with no
 * validation, so a null value is kept as null.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writing the fields directly ties this class to the presenter's package, where those fields are
 * visible. It keeps no state, and each setter reaches only its own field, so the setters can run
 * in any sequence.
 */
public final class CreditCertificationPresenterMembersInjector implements MembersInjector<CreditCertificationPresenter> {
    public static void injectImageLoader(CreditCertificationPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectApplication(CreditCertificationPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(CreditCertificationPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectAppManager(CreditCertificationPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(CreditCertificationPresenter instance) {
    }
}
