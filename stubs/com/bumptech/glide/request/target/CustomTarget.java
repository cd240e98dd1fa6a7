// Stand-in for Glide's CustomTarget: a Target where only the result and the clearing must be written.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/** Base for targets that are not views. */
public abstract class CustomTarget<T> implements Target<T> {

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
