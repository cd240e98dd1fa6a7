// Stand-in for androidx.appcompat's AppCompatImageView: the platform ImageView with the same constructors.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An {@link ImageView}; tinting support is left to the platform view.
 */
public class AppCompatImageView extends ImageView {

    /**
     * This stub has no constructor taking only a Context, unlike AppCompat's.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
