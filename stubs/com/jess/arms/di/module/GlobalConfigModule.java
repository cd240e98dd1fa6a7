// Stand-in for MVPArms' GlobalConfigModule: the options a ConfigModule sets.
package com.jess.arms.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Collected from every ConfigModule's applyOptions before the AppComponent is built.
 */
public final class GlobalConfigModule {
    @Nullable
    private final BaseUrl mBaseUrl;
    @Nullable
    private final GlobalHttpHandler mHandler;
    @Nullable
    private final ResponseErrorListener mErrorListener;
    @Nullable
    private final BaseImageLoaderStrategy mLoaderStrategy;
    @Nullable
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the BaseUrl as it was set, or null when none was; MVPArms' GlobalConfigModule
     * instead returns an HttpUrl, read from the BaseUrl when one is set, and falls back to a
     * default address otherwise.
     */
    @Nullable
    public BaseUrl provideBaseUrl() {
        return mBaseUrl;
    }

    @Nullable
    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    /** The listener, or one that ignores errors when none was set. */
    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    @Nullable
    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    /** The hook that adjusts the OkHttp client builder, or null when none was set. */
    @Nullable
    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private BaseImageLoaderStrategy loaderStrategy;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /** Read each time a service is made. */
        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        /** Called on the OkHttp client builder before the app-wide client is built. */
        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
