// Stand-in for AndroidUtilCode's BarUtils: the status bar height from the system dimension.
package com.blankj.utilcode.util;

import android.content.res.Resources;

/** System bar helpers. */
public final class BarUtils {

    private BarUtils() {
    }

    /** Height of the status bar in pixels (the system's {@code status_bar_height}), 0 if unknown. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
