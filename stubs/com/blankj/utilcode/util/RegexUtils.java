// Stand-in for AndroidUtilCode's RegexUtils: mobile number and general pattern checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

/** Regular-expression checks. */
public final class RegexUtils {

    /** Mainland China mobile numbers by carrier prefix (the library's REGEX_MOBILE_EXACT). */
    private static final String REGEX_MOBILE_EXACT =
            "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$";

    private RegexUtils() {
    }

    /** Whether {@code input} is a mainland China mobile number with a known prefix. */
    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    /** Whether the whole of {@code input} matches {@code regex}; false for null or empty input. */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
