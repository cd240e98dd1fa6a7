// Stand-in for AndroidAutoSize's onAdaptListener: told before and after an activity is adapted.
package me.jessyan.autosize;

import android.app.Activity;

/** Hooks around the density change of one activity. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
