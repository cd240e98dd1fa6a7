package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Fills RegisterModel's application and gson, which its constructor leaves null.
 */
public final class RegisterModelInjector implements MembersInjector<RegisterModel> {

    public static void injectApplication(RegisterModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(RegisterModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(RegisterModel instance) {
    }
}
