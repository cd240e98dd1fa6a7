// Stand-in for MVPArms' GlobalHttpHandler: sees every request before it is sent and every answer.
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Called by {@link com.jess.arms.http.log.RequestInterceptor} for every call of the app's client.
 */
public interface GlobalHttpHandler {

    /**
     * Gets the answer and its body text (null when the body is not text); returns the response the
     * caller receives.
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /** Returns the request to send in place of {@code request}. */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
