package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets SettingModel's package-private fields directly, storing null arguments as given.
 */
public final class SettingModelInjector implements MembersInjector<SettingModel> {

    public static void injectApplication(SettingModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(SettingModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(SettingModel instance) {
    }
}
