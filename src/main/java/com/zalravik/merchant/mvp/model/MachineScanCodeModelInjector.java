package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns MachineScanCodeModel's application and gson fields, which its constructor does not set.
 */
public final class MachineScanCodeModelInjector implements MembersInjector<MachineScanCodeModel> {

    public static void injectApplication(MachineScanCodeModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(MachineScanCodeModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(MachineScanCodeModel instance) {
    }
}
