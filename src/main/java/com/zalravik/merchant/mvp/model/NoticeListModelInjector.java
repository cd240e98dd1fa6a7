package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets NoticeListModel's gson and application, which stay null until these setters run.
 */
public final class NoticeListModelInjector implements MembersInjector<NoticeListModel> {

    public static void injectApplication(NoticeListModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(NoticeListModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(NoticeListModel instance) {
    }
}
