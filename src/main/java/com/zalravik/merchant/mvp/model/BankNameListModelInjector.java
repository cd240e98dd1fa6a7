package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns BankNameListModel's fields directly; a null argument is stored as is.
 */
public final class BankNameListModelInjector implements MembersInjector<BankNameListModel> {

    public static void injectApplication(BankNameListModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(BankNameListModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Holds no providers: the component sets the fields through the static methods above.
     */
    @Override
    public void injectMembers(BankNameListModel instance) {
    }
}
