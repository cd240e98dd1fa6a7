/*
 * The framework reads three hooks: applyOptions fills the global builder, injectAppLifecycle
 * appends to the app lifecycle list and injectActivityLifecycle receives the activity list. The
 * class stores nothing. Each call works only from its arguments and from static state such as
 * UserEntity and RetrofitUrlManager.
 */
package com.zalravik.merchant.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.zalravik.merchant.app.base.UserEntity;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import app.ApiInterceptor;
import app.LeakCanaryLifecycle;
import app.NetworkErrorHandler;
import okhttp3.HttpUrl;

/**
 * The app's framework settings, named in AndroidManifest.xml by
 * {@code <meta-data android:name="com.zalravik.merchant.app.GlobalConfiguration" android:value="ConfigModule"/>}:
 * the API domain saved in {@link UserEntity} (read for each service made), {@link ApiInterceptor}
 * for signing requests and checking answers, {@link NetworkErrorHandler} for stream errors,
 * {@link RetrofitUrlManager} for requests sent to another named domain and
 * {@link LeakCanaryLifecycle} at start.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // HttpUrl.get throws IllegalArgumentException when the saved domain is not a well-formed
        // http or https URL. A bad stored domain therefore fails when a service is made, not when
        // this line runs.
        builder.baseurl(() -> HttpUrl.get(UserEntity.getAppDomain()))
                .globalHttpHandler(new ApiInterceptor(context))
                .responseErrorListener(new NetworkErrorHandler())
                // Lets a service send a request to another host by its "Domain-Name" header (the
                // ID-card OCR and photo uploads use the domain "IMAGE", put by DYAddMerchantPresenter).
                .okhttpConfiguration((appContext, okhttpBuilder) -> RetrofitUrlManager.getInstance().with(okhttpBuilder));
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // Adds to the list the framework passes in; entries already there are kept.
        lifecycles.add(new LeakCanaryLifecycle());
    }

    /**
     * Leaves the activity callback list as it was given.
     */
    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
