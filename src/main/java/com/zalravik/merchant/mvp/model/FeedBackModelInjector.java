package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes FeedBackModel's fields directly, so they must stay visible within this package.
 */
public final class FeedBackModelInjector implements MembersInjector<FeedBackModel> {

    public static void injectApplication(FeedBackModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(FeedBackModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(FeedBackModel instance) {
    }
}
