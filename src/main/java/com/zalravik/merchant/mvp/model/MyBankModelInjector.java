package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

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

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(MyBankModel instance) {
    }
}
