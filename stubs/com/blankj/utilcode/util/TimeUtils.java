// Stand-in for AndroidUtilCode's TimeUtils: date and string conversions.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting and parsing; the default pattern is "yyyy-MM-dd HH:mm:ss". */
public final class TimeUtils {

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /** The current time in {@code format}. */
    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /** Parses {@code time} in the default pattern; null when it does not parse. */
    public static Date string2Date(String time) {
        return string2Date(time, defaultFormat());
    }

    /** Parses {@code time} with {@code format}; null when it does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Formats {@code date} with {@code format}. */
    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
