// Stand-in for AndroidUtilCode's ConvertUtils: dp/sp to pixel conversions with the system display metrics.
package com.blankj.utilcode.util;

import android.content.res.Resources;

/** Unit conversions. */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** dp to px, rounded. */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** sp to px, rounded. */
    public static int sp2px(float spValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
