package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes ChangePhoneModel's application and gson fields, which must stay visible in this package.
 */
public final class ChangePhoneModelInjector implements MembersInjector<ChangePhoneModel> {

    public static void injectApplication(ChangePhoneModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(ChangePhoneModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(ChangePhoneModel instance) {
    }
}
