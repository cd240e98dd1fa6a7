package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Fills DYMerchantInfoModel's application and gson; a later call overwrites the earlier value.
 */
public final class DYMerchantInfoModelInjector implements MembersInjector<DYMerchantInfoModel> {

    public static void injectApplication(DYMerchantInfoModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(DYMerchantInfoModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(DYMerchantInfoModel instance) {
    }
}
