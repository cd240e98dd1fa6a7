package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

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

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(HomeModel instance) {
    }
}
