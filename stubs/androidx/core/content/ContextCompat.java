// Stand-in for androidx.core's ContextCompat: colour and drawable look-ups on the platform Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Helpers for reading resources and permissions from a {@link Context}.
 */
public class ContextCompat {

    protected ContextCompat() {
    }

    /** Returns the colour of {@code id} in the context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** Returns the drawable of {@code id} in the context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
