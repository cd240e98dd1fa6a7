package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Fills SplashModel's application and gson, which its constructor leaves null.
 */
public final class SplashModelInjector implements MembersInjector<SplashModel> {

    public static void injectApplication(SplashModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(SplashModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(SplashModel instance) {
    }
}
