package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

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
}
