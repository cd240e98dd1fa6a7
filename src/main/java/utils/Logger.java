/*
 * Writes the app's messages to logcat at info or debug level, under one shared tag unless a caller
 * names its own.
 */
package utils;

import android.util.Log;

/**
 * Debug logging of the app to logcat. Null messages are written as "null".
 */
public final class Logger {

    /** Tag of the plain log calls. */
    public static final String TAG = "merchant";

    private Logger() {
    }

    /**
     * 打印日志
     */
    public static void log(String message) {
        // Info level under TAG; String.valueOf turns null into the text null, so a null message
        // still produces a line.
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * Debug-level log line.
     */
    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Debug-level log line under its own tag.
     */
    public static void debugWithTag(String tag, String message) {
        // A null tag falls back to TAG.
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }
}
