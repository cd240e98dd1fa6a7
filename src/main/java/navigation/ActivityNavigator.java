package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Starts screens without a Context argument.
 * <p>
 * The screen is started from the activity on top of the stack. When there is none (for example
 * from a BroadcastReceiver while no screen is open) the application context is used, with
 * {@link Intent#FLAG_ACTIVITY_NEW_TASK} added so the start is allowed.
 * <p>
 * The many method names are the names the callers use; each is a plain start, except
 * {@link #replaceActivity(Class)}, which also closes the screen that was on top.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /**
     * 打开页面
     */
    public static void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 打开页面并传入参数
     */
    public static void startActivity(Class<?> clz, Bundle extras) {
        Context context = currentContext();
        Intent intent = new Intent(context, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launch(context, intent);
    }

    /** Same as {@link #startActivity(Class, Bundle)}. */
    public static void startActivityWithBundle(Class<?> clz, Bundle extras) {
        startActivity(clz, extras);
    }

    /** Same as {@link #startActivity(Class, Bundle)}. */
    public static void startActivityWithExtras(Class<?> clz, Bundle extras) {
        startActivity(clz, extras);
    }

    /** Same as {@link #startActivity(Class, Bundle)}. */
    public static void startWithBundle(Class<?> clz, Bundle extras) {
        startActivity(clz, extras);
    }

    /** Same as {@link #startActivity(Class, Bundle)}. */
    public static void start(Class<?> clz, Bundle extras) {
        startActivity(clz, extras);
    }

    /** Same as {@link #startActivity(Class)}. */
    public static void start(Class<?> clz) {
        startActivity(clz, null);
    }

    /** Same as {@link #startActivity(Class)}. */
    public static void launch(Class<?> clz) {
        startActivity(clz, null);
    }

    /** Same as {@link #startActivity(Class)}. */
    public static void navigate(Class<?> clz) {
        startActivity(clz, null);
    }

    /** Same as {@link #startActivity(Class)}. */
    public static void open(Class<?> clz) {
        startActivity(clz, null);
    }

    /** Same as {@link #startActivity(Class)}. */
    public static void openActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * Starts the given intent, aimed at {@code clz} unless it already names a component; its
     * extras and flags are kept.
     */
    public static void startWithIntent(Class<?> clz, Intent intent) {
        Context context = currentContext();
        Intent target = intent != null ? intent : new Intent();
        if (target.getComponent() == null) {
            target.setClass(context, clz);
        }
        launch(context, target);
    }

    /**
     * Opens the screen and closes the one that was on top, so the new screen takes its place.
     */
    public static void replaceActivity(Class<?> clz) {
        Activity top = ActivityUtils.getTopActivity();
        startActivity(clz, null);
        if (top != null && !top.isFinishing() && top.getClass() != clz) {
            top.finish();
        }
    }

    /**
     * The activity on top of the stack, or the application when no activity is open.
     */
    private static Context currentContext() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null && !top.isFinishing()) {
            return top;
        }
        return Utils.getApp();
    }

    private static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
