// Stand-in for AndroidUtilCode's ActivityUtils: the activity stack kept by Utils.init.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Queries and finishes the app's live activities. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The most recently created / resumed live activity, or null. */
    public static Activity getTopActivity() {
        List<Activity> list = Utils.getActivityList();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Whether a live activity of class {@code clz} exists. */
    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every live activity of class {@code clz}. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(Utils.getActivityList())) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /** Finishes every live activity not of class {@code clz}. */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(Utils.getActivityList())) {
            if (!activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /** Finishes every live activity, newest first. */
    public static void finishAllActivities() {
        List<Activity> list = new ArrayList<>(Utils.getActivityList());
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }
}
