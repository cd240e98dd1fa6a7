package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns FeedBackListModel's application and gson after the model has been constructed.
 */
public final class FeedBackListModelInjector implements MembersInjector<FeedBackListModel> {

    public static void injectApplication(FeedBackListModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(FeedBackListModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(FeedBackListModel instance) {
    }
}
