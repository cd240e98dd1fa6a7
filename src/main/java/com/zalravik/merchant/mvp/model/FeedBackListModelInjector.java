package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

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
}
