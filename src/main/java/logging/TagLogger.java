package logging;

import android.util.Log;

/**
 * Logs under a chosen tag: {@code TagLogger.tag("Catch-Error").log(message)}. Messages are
 * written at warning level; a null message is written as "null".
 */
public final class TagLogger {

    private final String tag;

    private TagLogger(String tag) {
        this.tag = tag;
    }

    /**
     * A logger for the tag.
     */
    public static TagLogger tag(String tag) {
        return new TagLogger(tag == null ? utils.Logger.TAG : tag);
    }

    /**
     * Writes the message under this logger's tag.
     */
    public void log(String message) {
        Log.w(tag, String.valueOf(message));
    }
}
