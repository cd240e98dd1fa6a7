// Stand-in for Glide's Target: receives the lifecycle of one load.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/** Receives a load's start, result or failure, and its clearing. */
public interface Target<R> {
    /**
     * Glide's Target also declares getSize, request and lifecycle methods; this stub has only
     * these four.
     */
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);
}
