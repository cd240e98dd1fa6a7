// Stand-in for AndroidUtilCode's ToastUtils: platform toasts, plain or with a custom layout, on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Shows toasts with the application context. A new toast cancels the one shown before; the
 * gravity set by {@link #setGravity} applies to every later toast.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    /** Sets the position of later toasts. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /** Shows {@code text} briefly ("null" for null). */
    public static void showShort(CharSequence text) {
        show(text == null ? "null" : text, Toast.LENGTH_SHORT);
    }

    /** Shows the layout {@code layoutId} briefly and returns its inflated view. */
    public static View showCustomShort(int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_SHORT);
    }

    /** Shows the layout {@code layoutId} for long and returns its inflated view. */
    public static View showCustomLong(int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_LONG);
    }

    /** Cancels the toast shown. */
    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(CharSequence text, int duration) {
        runOnMain(() -> {
            cancel();
            sToast = Toast.makeText(Utils.getApp(), text, duration);
            applyGravity(sToast);
            sToast.show();
        });
    }

    @SuppressWarnings("deprecation")
    private static View showCustom(int layoutId, int duration) {
        View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
        runOnMain(() -> {
            cancel();
            sToast = new Toast(Utils.getApp());
            sToast.setView(view);
            sToast.setDuration(duration);
            applyGravity(sToast);
            sToast.show();
        });
        return view;
    }

    private static void applyGravity(Toast toast) {
        if (sGravity != -1) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
