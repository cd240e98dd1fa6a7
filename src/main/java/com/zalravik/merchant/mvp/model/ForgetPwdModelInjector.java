package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Fills ForgetPwdModel's application and gson; a null argument is stored as is.
 */
public final class ForgetPwdModelInjector implements MembersInjector<ForgetPwdModel> {

    public static void injectApplication(ForgetPwdModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(ForgetPwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(ForgetPwdModel instance) {
    }
}
