package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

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
}
