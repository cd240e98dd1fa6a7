// Stand-in for MVPArms' AppDelegate: builds the AppComponent from the manifest's ConfigModules and
// runs the app-wide lifecycle hooks.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.Preconditions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * Used by the Application: {@link #attachBaseContext}, {@link #onCreate}, {@link #onTerminate}
 * from its own methods, and {@link #getAppComponent()} for everything else.
 */
public class AppDelegate implements App, AppLifecycles {
    private Application mApplication;
    private AppComponent mAppComponent;
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;

    public AppDelegate(@NonNull Context context) {
        this.mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.mApplication = application;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        // Built by hand in this stub, while MVPArms builds the AppComponent with Dagger and
        // injects the delegate from it.
        mAppComponent = new AppComponentImpl(application, builder.build());

        mActivityLifecycle = new ActivityLifecycle(mAppComponent.appManager());
        mApplication.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.registerActivityLifecycleCallbacks(lifecycle);
        }
        // This stub registers no ComponentCallbacks2. MVPArms registers one here that clears the
        // image loader's memory cache when memory is low.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(mApplication);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(mApplication);
        }
        this.mActivityLifecycle = null;
        this.mAppComponent = null;
        this.mApplication = null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent,
                "%s == null, first call %s#onCreate(Application) in %s#onCreate()",
                AppComponent.class.getName(), getClass().getName(), Application.class.getName());
        return mAppComponent;
    }

    /**
     * The app-wide objects: one OkHttp client that passes every call through the
     * GlobalHttpHandler, services on the configured base URL, and the error handler.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final Application application;
        private final AppManager appManager;
        private final Gson gson;
        private final RepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final Cache<String, Object> extras;
        private final Cache.Factory cacheFactory;

        AppComponentImpl(Application application, GlobalConfigModule config) {
            this.application = application;
            this.appManager = AppManager.getAppManager().init(application);
            this.gson = new Gson();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new RequestInterceptor(config.provideGlobalHttpHandler()));
            if (config.provideOkhttpConfiguration() != null) {
                config.provideOkhttpConfiguration().configOkhttp(application, clientBuilder);
            }
            OkHttpClient client = clientBuilder.build();
            BaseUrl baseUrl = config.provideBaseUrl();
            this.repositoryManager = new RepositoryManager(application, client, gson,
                    Preconditions.checkNotNull(baseUrl, "Base URL required: call GlobalConfigModule.Builder#baseurl in a ConfigModule"));
            this.rxErrorHandler = RxErrorHandler.builder()
                    .with(application)
                    .responseErrorListener(config.provideResponseErrorListener())
                    .build();
            this.imageLoader = new ImageLoader(config.provideImageLoaderStrategy() != null
                    ? config.provideImageLoaderStrategy() : new GlideImageLoaderStrategy());
            this.cacheFactory = type -> new LruCache<>(type.calculateCacheSize());
            this.extras = new LruCache<>(CacheType.EXTRAS.calculateCacheSize());
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public RepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public Cache<String, Object> extras() {
            return extras;
        }

        @Override
        public Cache.Factory cacheFactory() {
            return cacheFactory;
        }
    }

    /**
     * App-wide activity work: the AppManager's list, event bus registration of activities whose
     * {@link IActivity#useEventBus()} is true, and the lifecycle events of
     * {@link ActivityLifecycleable} activities. Each activity builds its own component and views.
     */
    private static final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        private final AppManager appManager;

        ActivityLifecycle(AppManager appManager) {
            this.appManager = appManager;
        }

        private static void emit(Activity activity, ActivityEvent event) {
            if (activity instanceof ActivityLifecycleable) {
                ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
            }
        }

        private static boolean usesEventBus(Activity activity) {
            return activity instanceof IActivity && ((IActivity) activity).useEventBus();
        }

        /**
         * MVPArms also creates an ActivityDelegate at this point, which calls
         * setupActivityComponent, and it attaches fragment lifecycle callbacks. This stub only
         * adds the activity to the list, registers it on the event bus when asked, and emits
         * CREATE.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            appManager.addActivity(activity);
            if (usesEventBus(activity)) {
                EventBusManager.getInstance().register(activity);
            }
            emit(activity, ActivityEvent.CREATE);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            emit(activity, ActivityEvent.START);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            appManager.setCurrentActivity(activity);
            emit(activity, ActivityEvent.RESUME);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            emit(activity, ActivityEvent.PAUSE);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (appManager.getCurrentActivity() == activity) {
                appManager.setCurrentActivity(null);
            }
            emit(activity, ActivityEvent.STOP);
        }

        /**
         * Empty in this stub. MVPArms passes this event on to the activity's ActivityDelegate so
         * it can save its state.
         */
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            appManager.removeActivity(activity);
            if (usesEventBus(activity)) {
                EventBusManager.getInstance().unregister(activity);
            }
            emit(activity, ActivityEvent.DESTROY);
        }
    }
}
