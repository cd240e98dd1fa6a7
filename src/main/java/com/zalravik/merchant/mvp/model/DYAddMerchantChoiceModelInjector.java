package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes DYAddMerchantChoiceModel's application and gson fields after the model has been
 * constructed.
 */
public final class DYAddMerchantChoiceModelInjector implements MembersInjector<DYAddMerchantChoiceModel> {

    public static void injectApplication(DYAddMerchantChoiceModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(DYAddMerchantChoiceModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(DYAddMerchantChoiceModel instance) {
    }
}
