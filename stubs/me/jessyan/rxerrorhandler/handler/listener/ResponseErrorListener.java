// Stand-in for RxErrorHandler's ResponseErrorListener: the app's handling of stream errors.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Receives every error that reaches an ErrorHandleSubscriber.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    /** Ignores the error. */
    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
