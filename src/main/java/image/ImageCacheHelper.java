/*
 * A thin wrapper over the Glide singleton: get makes a new wrapper around Glide.get(context) on
 * every call, and clearDiskCache passes the call on to Glide.
 */
package image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The picture cache of the app (Glide's): {@code ImageCacheHelper.get(context).clearDiskCache()}.
 */
public final class ImageCacheHelper {

    private final Glide glide;

    private ImageCacheHelper(Glide glide) {
        this.glide = glide;
    }

    /**
     * The helper for the app's picture cache.
     */
    public static ImageCacheHelper get(Context context) {
        return new ImageCacheHelper(Glide.get(context));
    }

    /**
     * Deletes the cached pictures; does disk work, so call it off the main thread.
     */
    public void clearDiskCache() {
        // Glide checks the calling thread and throws IllegalArgumentException when this runs on
        // the main thread.
        glide.clearDiskCache();
    }
}
