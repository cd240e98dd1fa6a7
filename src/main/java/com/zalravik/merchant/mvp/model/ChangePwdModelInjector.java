package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Fills ChangePwdModel's application and gson; calling a setter again replaces the value.
 */
public final class ChangePwdModelInjector implements MembersInjector<ChangePwdModel> {

    public static void injectApplication(ChangePwdModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(ChangePwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(ChangePwdModel instance) {
    }
}
