package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes DataModel's application and gson fields directly after construction.
 */
public final class DataModelInjector implements MembersInjector<DataModel> {

    public static void injectApplication(DataModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(DataModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(DataModel instance) {
    }
}
