/*
 * Shows toasts in a custom layout from any thread. The public calls drop empty text and post the
 * work to the main looper, where showToast inflates public_toast_custom and sets the message.
 * Messages containing the re-login phrase are throttled to once every 10 seconds.
 */
package com.zalravik.merchant.app.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.zalravik.merchant.R;

public class ToastHelper {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only read and written on the main thread, since showToast runs through mainHandler.
     */
    private static long lastToastTime;

    /**
     * 吐司展示
     */
    private static void showToast(CharSequence message, int classType) {
        TextView toastView;
        //提示重新登录，则判断上次时间，10秒内不重复显示
        if (message.toString().contains("重新登录")) {
            long currentTime = System.currentTimeMillis();
            // lastToastTime starts at 0, so the first such message always passes. If one shows at
            // 0 ms, another at 5000 ms is dropped (5000 ≤ 10000), and one at 12000 ms is shown.
            if (currentTime - lastToastTime > 1000 * 10) {
                lastToastTime = System.currentTimeMillis();
                if (classType == 0) {
                    // The root of public_toast_custom must be a TextView for this cast to work.
                    toastView = (TextView) ToastUtils.showCustomShort(R.layout.public_toast_custom);
                } else {
                    toastView = (TextView) ToastUtils.showCustomLong(R.layout.public_toast_custom);
                }
                toastView.setText(message);
            } else {
                return;
            }
        }
        // classType 0 gives a short toast and any other value a long one; the public methods only
        // pass 0.
        if (classType == 0) {
            toastView = (TextView) ToastUtils.showCustomShort(R.layout.public_toast_custom);
        } else {
            toastView = (TextView) ToastUtils.showCustomLong(R.layout.public_toast_custom);
        }
        toastView.setText(message);
    }

    /**
     * 切换到主线程并发送Toast
     */
    private static void postToast(CharSequence message, int classType) {
        mainHandler.post(() -> showToast(message, classType));
    }


    public static void show(@NonNull CharSequence text) {
        // TextUtils.isEmpty is also true for null, so null text is skipped rather than posted.
        if (!TextUtils.isEmpty(text))
            postToast(text, 0);
    }

    /**
     * Same as {@link #show(CharSequence)}.
     */
    public static void showToast(@NonNull CharSequence text) {
        show(text);
    }

    /**
     * Checks that the message to show is there.
     *
     * @throws NullPointerException when it is null
     */
    public static <T> T checkNotNull(T message) {
        if (message == null) {
            throw new NullPointerException("message is null");
        }
        return message;
    }

    /**
     * Same as {@link #checkNotNull(Object)}.
     */
    public static <T> T check(T message) {
        return checkNotNull(message);
    }
}
