// Stand-in for android-gif-drawable's GifImageView: an ImageView that runs a GifDrawable it is given.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that starts an animated drawable as it is set. */
public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        // A GIF named as src in attrs is left to ImageView here, not turned into a GifDrawable as
        // the library does.
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }
}
