/*
 * Decides whether a stored ignore time for the update prompt still lies inside the one-day window.
 */
package util;

/**
 * Time checks of the update prompt.
 */
public final class TimeUtil {

    /** How long an ignored app update stays ignored: one day. */
    public static final long IGNORE_PERIOD_MS = 24L * 60 * 60 * 1000;

    private TimeUtil() {
    }

    /**
     * True when {@code ignoreTime} (epoch millis, 0 if never set) lies less than
     * {@link #IGNORE_PERIOD_MS} in the past.
     */
    public static boolean isWithinPeriod(long ignoreTime) {
        // Zero or negative means the time was never set, so nothing is suppressed.
        if (ignoreTime <= 0) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - ignoreTime;
        // A time in the future gives a negative elapsed value and counts as outside; exactly
        // 86,400,000 ms elapsed is outside too.
        return elapsed >= 0 && elapsed < IGNORE_PERIOD_MS;
    }
}
