// Stand-in for AndroidUtilCode's Utils: holds the Application and tracks its activities (for ActivityUtils / AppUtils).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Entry point of the util classes: {@link #init(Application)} stores the application and
 * registers lifecycle callbacks that keep the stack of live activities, most recent last.
 */
public final class Utils {

    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();
    private static int sForegroundCount;
    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivity(activity);
            sForegroundCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            sForegroundCount = Math.max(0, sForegroundCount - 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    /** Stores {@code app} and starts tracking its activities (once per application). */
    public static void init(Application app) {
        if (app == null) {
            throw new NullPointerException("app == null");
        }
        if (sApp == app) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
            ACTIVITY_LIST.clear();
            sForegroundCount = 0;
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /**
     * The application given to {@link #init}; before that, the process's current application
     * (found through ActivityThread, as the library does), which is then initialised.
     */
    public static Application getApp() {
        if (sApp == null) {
            Application current = currentApplication();
            if (current == null) {
                throw new NullPointerException("u should init first");
            }
            init(current);
        }
        return sApp;
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Live activities, oldest first. */
    static LinkedList<Activity> getActivityList() {
        ACTIVITY_LIST.removeIf(a -> a.isFinishing() || a.isDestroyed());
        return ACTIVITY_LIST;
    }

    /** Whether one of the app's activities is started. */
    static boolean isAppForeground() {
        return sForegroundCount > 0;
    }

    private static void setTopActivity(Activity activity) {
        if (ACTIVITY_LIST.isEmpty() || ACTIVITY_LIST.getLast() != activity) {
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.addLast(activity);
        }
    }
}
