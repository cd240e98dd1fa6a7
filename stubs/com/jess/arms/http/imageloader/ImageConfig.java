// Stand-in for MVPArms' ImageConfig: what to load and where to show it.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * Base of the load requests handed to {@link ImageLoader}.
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
