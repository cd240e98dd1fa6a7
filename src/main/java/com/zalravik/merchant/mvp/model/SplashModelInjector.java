package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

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
}
