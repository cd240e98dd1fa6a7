// Stand-in for AndroidUtilCode's SizeUtils: dp to pixel conversion.
package com.blankj.utilcode.util;

/** Size conversions. */
public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to px, rounded. */
    public static int dp2px(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }

    /** sp to px, rounded. */
    public static int sp2px(float spValue) {
        return ConvertUtils.sp2px(spValue);
    }
}
