// Stand-in for androidx.core's ViewCompat: forwards to the platform View methods.
package androidx.core.view;

import android.view.View;

/**
 * Compatibility helpers for {@link View}.
 */
public class ViewCompat {

    protected ViewCompat() {
    }

    /**
     * Whether {@code view} can scroll vertically in the given direction (negative: up, positive: down).
     */
    @Deprecated
    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }
}
