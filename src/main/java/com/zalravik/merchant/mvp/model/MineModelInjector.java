package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes MineModel's application and gson fields directly after construction.
 */
public final class MineModelInjector implements MembersInjector<MineModel> {

    public static void injectApplication(MineModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(MineModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(MineModel instance) {
    }
}
