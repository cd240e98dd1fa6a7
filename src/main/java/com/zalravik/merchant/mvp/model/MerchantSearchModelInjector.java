package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets MerchantSearchModel's application and gson after construction, without checking either
 * argument.
 */
public final class MerchantSearchModelInjector implements MembersInjector<MerchantSearchModel> {

    public static void injectApplication(MerchantSearchModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(MerchantSearchModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(MerchantSearchModel instance) {
    }
}
