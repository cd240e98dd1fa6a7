package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets AddAddressModel's fields directly, so they must stay visible within this package.
 */
public final class AddAddressModelInjector implements MembersInjector<AddAddressModel> {

    public static void injectApplication(AddAddressModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(AddAddressModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(AddAddressModel instance) {
    }
}
