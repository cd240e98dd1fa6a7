// Stand-in for Glide's RequestManager: starts load requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Makes request builders for a context. */
public class RequestManager {

    /**
     * Requests here are not tied to a lifecycle, so, unlike Glide, nothing pauses or clears them.
     */
    private final Glide glide;
    private final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** A request delivering a {@link Bitmap}. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(glide, context, true);
    }

    /** A request delivering a {@link Drawable}. */
    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(glide, context, false);
    }

    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
