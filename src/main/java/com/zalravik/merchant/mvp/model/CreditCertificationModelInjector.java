package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets CreditCertificationModel's package-private fields directly, without any null checks on the
 * arguments.
 */
public final class CreditCertificationModelInjector implements MembersInjector<CreditCertificationModel> {

    public static void injectApplication(CreditCertificationModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(CreditCertificationModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(CreditCertificationModel instance) {
    }
}
