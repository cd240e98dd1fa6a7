package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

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
}
