package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes LoginModel's package-private fields; calling a setter again replaces the earlier value.
 */
public final class LoginModelInjector implements MembersInjector<LoginModel> {

    public static void injectApplication(LoginModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(LoginModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(LoginModel instance) {
    }
}
