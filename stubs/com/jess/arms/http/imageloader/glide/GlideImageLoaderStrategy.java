// Stand-in for MVPArms' (arms-imageloader-glide) GlideImageLoaderStrategy: loads through Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

/**
 * Loads the config's url into its ImageView with Glide.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        // Only the url and view are used here; MVPArms' strategy also applies the placeholder,
        // error picture and corner radius.
        Glide.with(ctx).load(config.getUrl()).into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        if (config.getImageView() != null) {
            config.getImageView().setImageDrawable(null);
        }
    }
}
