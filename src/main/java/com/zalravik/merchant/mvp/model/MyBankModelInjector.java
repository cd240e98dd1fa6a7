package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

/**
 * Fills MyBankModel's application and gson, which must stay visible within this package.
 */
public final class MyBankModelInjector implements MembersInjector<MyBankModel> {

    public static void injectApplication(MyBankModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(MyBankModel instance, Gson gson) {
        instance.gson = gson;
    }
}
