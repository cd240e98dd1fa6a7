package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import inject.MembersInjector;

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
}
