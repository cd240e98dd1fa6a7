// Stand-in for MVPArms' ConfigModule: the app's settings for the framework, named in the manifest.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Named in the manifest as {@code <meta-data android:name="<class>" android:value="ConfigModule"/>}
 * and read by {@link ManifestParser}.
 */
public interface ConfigModule {

    /** Sets the base URL, HTTP handler, error listener, ... */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    /** Adds hooks into the Application's life. */
    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);

    /** Adds activity callbacks. */
    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);
}
