package navigation;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Guards against repeated taps. Each check names what was tapped (a view, a view id, a screen
 * class or a link) and the screen it was tapped on, and answers true when the same thing was let
 * through on the same screen less than {@link #MIN_INTERVAL_MS} ago; the caller then ignores
 * the tap.
 * <p>
 * The last time is kept per key, so one tap that passes several checks with different keys
 * (its view id, then the view, then the web screen class) is not stopped by its own earlier check.
 */
public final class ClickUtil {

    /** Taps on the same thing closer together than this are repeats. */
    public static final long MIN_INTERVAL_MS = 1000L;

    /** Last pass time per key, per screen; a screen that is gone drops its entries. */
    private static final Map<Context, Map<Object, Long>> lastTimes = new WeakHashMap<>();
    /** Entries of checks made without a screen. */
    private static final Map<Object, Long> noContextTimes = new HashMap<>();

    private ClickUtil() {
    }

    /**
     * True when {@code key} (a View, a view id, a Class, ...) was let through on the same screen
     * less than {@link #MIN_INTERVAL_MS} ago.
     */
    public static boolean isFastClick(Object key, Context context) {
        return isRepeat(key, context);
    }

    /** Same check keyed by a view id. */
    public static boolean isFastClickById(int viewId, Context context) {
        return isRepeat(viewId, context);
    }

    /** Same check keyed by the view itself. */
    public static boolean isRepeatedClick(View view, Context context) {
        return isRepeat(view, context);
    }

    /**
     * True when the link should not be opened: it is empty, or the same link was opened less
     * than {@link #MIN_INTERVAL_MS} ago.
     */
    public static boolean shouldIntercept(String link, Context context) {
        if (TextUtils.isEmpty(link)) {
            return true;
        }
        return isRepeat("link:" + link, context);
    }

    private static synchronized boolean isRepeat(Object key, Context context) {
        // A view is kept by identity only, so that no screen is held in memory through it.
        Object entryKey = key instanceof View ? "view@" + System.identityHashCode(key) : key;
        Map<Object, Long> times;
        if (context == null) {
            times = noContextTimes;
        } else {
            times = lastTimes.get(context);
            if (times == null) {
                times = new HashMap<>();
                lastTimes.put(context, times);
            }
        }
        long now = SystemClock.elapsedRealtime();
        Long last = times.get(entryKey);
        if (last != null && now - last >= 0 && now - last < MIN_INTERVAL_MS) {
            return true;
        }
        times.put(entryKey, now);
        return false;
    }
}
