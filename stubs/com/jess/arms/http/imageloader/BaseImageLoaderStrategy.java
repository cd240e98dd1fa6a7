// Stand-in for MVPArms' BaseImageLoaderStrategy: the code that really loads images.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Loads the image of a config into its view.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(@Nullable Context ctx, @Nullable T config);

    void clear(@Nullable Context ctx, @Nullable T config);
}
