package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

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
}
