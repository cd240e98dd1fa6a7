package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets FeedBackDetailModel's package-private fields; the arguments are stored without any checks.
 */
public final class FeedBackDetailModelInjector implements MembersInjector<FeedBackDetailModel> {

    public static void injectApplication(FeedBackDetailModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(FeedBackDetailModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(FeedBackDetailModel instance) {
    }
}
