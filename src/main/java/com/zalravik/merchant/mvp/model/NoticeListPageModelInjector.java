package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes NoticeListPageModel's fields directly; NoticeListPageModel's own methods never read them.
 */
public final class NoticeListPageModelInjector implements MembersInjector<NoticeListPageModel> {

    public static void injectApplication(NoticeListPageModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(NoticeListPageModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(NoticeListPageModel instance) {
    }
}
