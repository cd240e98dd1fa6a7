package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

/**
 * Assigns AboutModel's application and gson fields after the model has been constructed.
 */
public final class AboutModelInjector implements MembersInjector<AboutModel> {

    public static void injectApplication(AboutModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(AboutModel instance, Gson gson) {
        instance.gson = gson;
    }
}
