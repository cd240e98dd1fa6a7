// Stand-in for AndroidUtilCode's LogUtils: debug logging under the caller's class name.
package com.blankj.utilcode.util;

import android.util.Log;

/** Logging with the calling class as tag. */
public final class LogUtils {

    private LogUtils() {
    }

    /** Logs the contents at debug level. */
    public static void d(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        // Always logs the plain joined text; the library adds borders and a log switch.
        Log.d(callerTag(), sb.toString());
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String className = stack.length > 2 ? stack[2].getClassName() : "LogUtils";
        int dot = className.lastIndexOf('.');
        String simple = dot >= 0 ? className.substring(dot + 1) : className;
        int dollar = simple.indexOf('$');
        return dollar > 0 ? simple.substring(0, dollar) : simple;
    }
}
