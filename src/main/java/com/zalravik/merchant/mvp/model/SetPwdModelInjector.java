package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes SetPwdModel's package-private fields directly; making them private would break these
 * setters.
 */
public final class SetPwdModelInjector implements MembersInjector<SetPwdModel> {

    public static void injectApplication(SetPwdModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(SetPwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(SetPwdModel instance) {
    }
}
