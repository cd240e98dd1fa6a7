// Stand-in for MVPArms' ClientModule: only its OkhttpConfiguration hook, through which a ConfigModule adjusts the app's OkHttp client.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Holds the hook that the framework calls on the OkHttp client builder before the client is built.
 */
public final class ClientModule {

    private ClientModule() {
    }

    /**
     * Set with {@link GlobalConfigModule.Builder#okhttpConfiguration(OkhttpConfiguration)}; called once,
     * with the application, when the app-wide client is made.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }
}
