// Stand-in for MVPArms' AppComponent: the app-wide objects that screen components read.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * App-wide objects built once by {@link com.jess.arms.base.delegate.AppDelegate}.
 */
public interface AppComponent {

    Application application();

    /** Keeps the list of live activities. */
    AppManager appManager();

    /** Makes the Retrofit services. */
    RepositoryManager repositoryManager();

    /** Hands stream errors to the registered ResponseErrorListener. */
    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    /** Free-form store shared by the whole app. */
    Cache<String, Object> extras();

    /** Makes the caches of activities and fragments. */
    Cache.Factory cacheFactory();
}
