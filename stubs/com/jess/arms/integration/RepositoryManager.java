// Stand-in for MVPArms' RepositoryManager: makes Retrofit services on the app's OkHttp client.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.http.BaseUrl;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Services are made per base URL: the URL is read from {@link BaseUrl} each time a service is
 * asked for, so a changed address is used from the next service on.
 */
public class RepositoryManager implements IRepositoryManager {
    private final OkHttpClient mClient;
    private final Gson mGson;
    private final BaseUrl mBaseUrl;
    private final Map<HttpUrl, Retrofit> mRetrofits = new HashMap<>();
    private final Map<String, Object> mServices = new HashMap<>();

    public RepositoryManager(@NonNull Context context, @NonNull OkHttpClient client, @NonNull Gson gson, @NonNull BaseUrl baseUrl) {
        this.mClient = client;
        this.mGson = gson;
        this.mBaseUrl = baseUrl;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Preconditions.checkNotNull(service, "service == null");
        HttpUrl url = Preconditions.checkNotNull(mBaseUrl.url(), "Base URL required.");
        // Services live in an unbounded map keyed by address and class name; MVPArms keys them by
        // class alone in a size-limited cache, on one Retrofit with a fixed base URL.
        String key = url + "|" + service.getName();
        Object retrofitService = mServices.get(key);
        if (retrofitService == null) {
            Retrofit retrofit = mRetrofits.get(url);
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(mClient)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(mGson))
                        .build();
                mRetrofits.put(url, retrofit);
            }
            retrofitService = retrofit.create(service);
            mServices.put(key, retrofitService);
        }
        return (T) retrofitService;
    }
}
