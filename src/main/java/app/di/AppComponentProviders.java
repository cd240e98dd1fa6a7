/*
 * Adapts the app-wide AppComponent's getters into javax.inject Provider objects, so that factories
 * can take them as dependencies. Each static method returns a lambda that captures the component
 * and calls its getter on every get(), rejecting a null result with the shared message. Nothing is
 * cached here; any memoizing is left to wrappers such as DoubleCheck in the components that use
 * these providers.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The AppComponent's objects as providers, for the components that have no nested provider
 * classes of their own. Not cached: each get() asks the AppComponent again, and a null result
 * throws NullPointerException.
 */
final class AppComponentProviders {
    /**
     * The text matches the message in the nested providers of DaggerCreditCertificationComponent,
     * so a null failure reads the same whichever kind of provider threw it.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private AppComponentProviders() {
    }

    static Provider<Application> application(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    }

    static Provider<RepositoryManager> repositoryManager(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    }

    static Provider<Gson> gson(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    }

    static Provider<RxErrorHandler> rxErrorHandler(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    }

    static Provider<AppManager> appManager(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    }

    static Provider<ImageLoader> imageLoader(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
    }
}
