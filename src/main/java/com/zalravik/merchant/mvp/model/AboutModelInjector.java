package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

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

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(AboutModel instance) {
    }
}
