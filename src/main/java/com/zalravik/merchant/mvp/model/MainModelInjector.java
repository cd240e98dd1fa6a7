package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Fills MainModel's fields directly; they must remain visible within this package.
 */
public final class MainModelInjector implements MembersInjector<MainModel> {

    public static void injectApplication(MainModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(MainModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(MainModel instance) {
    }
}
