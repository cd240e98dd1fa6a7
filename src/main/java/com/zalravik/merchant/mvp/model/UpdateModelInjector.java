package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets UpdateModel's application and gson after construction; UpdateModel itself never reads them.
 */
public final class UpdateModelInjector implements MembersInjector<UpdateModel> {

    public static void injectApplication(UpdateModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(UpdateModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(UpdateModel instance) {
    }
}
