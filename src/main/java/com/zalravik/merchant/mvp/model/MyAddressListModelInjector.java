package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns MyAddressListModel's package-private fields; a later call overwrites the stored value.
 */
public final class MyAddressListModelInjector implements MembersInjector<MyAddressListModel> {

    public static void injectApplication(MyAddressListModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(MyAddressListModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(MyAddressListModel instance) {
    }
}
