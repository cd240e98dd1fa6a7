package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns DYAddMerchantModel's fields directly; they must stay non-private for this to compile.
 */
public final class DYAddMerchantModelInjector implements MembersInjector<DYAddMerchantModel> {

    public static void injectApplication(DYAddMerchantModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(DYAddMerchantModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(DYAddMerchantModel instance) {
    }
}
