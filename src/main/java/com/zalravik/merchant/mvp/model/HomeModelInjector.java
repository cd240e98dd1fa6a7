package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

/**
 * Sets HomeModel's application and gson fields directly after construction.
 */
public final class HomeModelInjector implements MembersInjector<HomeModel> {

    public static void injectApplication(HomeModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(HomeModel instance, Gson gson) {
        instance.gson = gson;
    }
}
