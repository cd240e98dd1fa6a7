// Stand-in for AndroidUtilCode's StringUtils: blank checks.
package com.blankj.utilcode.util;

/** String checks. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Whether {@code s} is null or consists of whitespace only. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
