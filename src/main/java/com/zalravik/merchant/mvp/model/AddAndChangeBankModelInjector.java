package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes AddAndChangeBankModel's package-private fields; each setter simply overwrites any earlier
 * value.
 */
public final class AddAndChangeBankModelInjector implements MembersInjector<AddAndChangeBankModel> {

    public static void injectApplication(AddAndChangeBankModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(AddAndChangeBankModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(AddAndChangeBankModel instance) {
    }
}
