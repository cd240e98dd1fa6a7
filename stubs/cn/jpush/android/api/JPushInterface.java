// Stand-in for JPush's JPushInterface: no push server; keeps the push state and can deliver a notification-opened message to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Push state (initialised, stopped, debug) kept in memory. {@link #openNotification} plays the
 * part of the user tapping a notification: it broadcasts it to the app's
 * {@link cn.jpush.android.service.JPushMessageReceiver} (declared in the manifest with the
 * {@link #ACTION_RECEIVE_MESSAGE} action) unless push is stopped.
 */
public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static int notificationsShown;
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();
    private static int lastSequence;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Sets the device alias (kept locally; there is no push server). */
    public static void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static String getAlias() {
        return alias;
    }

    /** Replaces the device tags (kept locally; there is no push server). */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        tags = newTags == null ? new LinkedHashSet<>() : new LinkedHashSet<>(newTags);
    }

    public static Set<String> getTags() {
        return new LinkedHashSet<>(tags);
    }

    /** The sequence number of the last alias or tags request. */
    public static int getLastSequence() {
        return lastSequence;
    }

    /** Clears the notifications this stand-in counts as shown. */
    public static void clearAllNotifications(Context context) {
        notificationsShown = 0;
    }

    public static int getShownNotificationCount() {
        return notificationsShown;
    }

    /**
     * Delivers "the user opened this notification" to the app's receiver. Returns false (and
     * delivers nothing) when push is not initialised or is stopped.
     */
    public static boolean openNotification(Context context, NotificationMessage message) {
        if (!initialized || stopped) {
            return false;
        }
        notificationsShown++;
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, EVENT_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
        return true;
    }
}
