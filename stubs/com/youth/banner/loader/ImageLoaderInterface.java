// Stand-in for Youth Banner's ImageLoaderInterface: makes a page view and shows an image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Creates banner page views and loads images into them. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
