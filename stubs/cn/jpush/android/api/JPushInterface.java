// Stand-in for JPush's JPushInterface: no push server; keeps the push state and can deliver a notification-opened message to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

/**
 * Push state (initialised, stopped) kept in memory. {@link #openNotification} plays the
 * part of the user tapping a notification: it broadcasts it to the app's
 * {@link cn.jpush.android.service.JPushMessageReceiver} (declared in the manifest with the
 * {@link #ACTION_RECEIVE_MESSAGE} action) unless push is stopped.
 */
public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";

    private static boolean initialized;
    private static boolean stopped;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Sets the device alias (there is no push server). */
    public static void setAlias(Context context, int sequence, String newAlias) {
    }

    /** Replaces the device tags (there is no push server). */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
    }

    /** Clears the notifications (this stand-in shows none). */
    public static void clearAllNotifications(Context context) {
    }

    /**
     * Delivers "the user opened this notification" to the app's receiver. Returns false (and
     * delivers nothing) when push is not initialised or is stopped.
     */
    public static boolean openNotification(Context context, NotificationMessage message) {
        if (!initialized || stopped) {
            return false;
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, EVENT_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
        return true;
    }
}
