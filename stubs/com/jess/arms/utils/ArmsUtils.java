// Stand-in for MVPArms' ArmsUtils: resource, size and navigation helpers, and the AppComponent lookup.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Static helpers used by the screens.
 */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static String getString(Context context, int stringId) {
        return getResources(context).getString(stringId);
    }

    public static int getColor(Context context, int colorId) {
        return getResources(context).getColor(colorId, context.getTheme());
    }

    /** Shows a short toast. */
    public static void makeText(Context context, String string) {
        // A new Toast is made on every call in this stub; MVPArms reuses one static Toast, so a
        // new message replaces the one showing.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /** Converts dp to whole pixels for the context's display density. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return getResources(context).getDisplayMetrics().widthPixels;
    }

    /** Starts the activity from the current activity (or the application, as a new task). */
    public static void startActivity(Class activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent content) {
        AppManager.getAppManager().startActivity(content);
    }

    /** Returns the AppComponent of the application the context belongs to. */
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "%s must be implements %s", context.getApplicationContext().getClass().getName(), App.class.getName());
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
