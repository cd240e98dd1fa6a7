// Stand-in for Jaeger StatusBarUtil: switches the status bar icons between dark (light mode) and light (dark mode).
package com.jaeger.library;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Sets the status bar icon colour through the window's system UI flags.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Dark status bar icons, for a light status bar background. */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Light status bar icons, for a dark status bar background. */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
