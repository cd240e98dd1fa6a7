// Stand-in for androidx.core's ContextCompat: colour and drawable look-ups on the platform Context.
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Helpers for reading resources and permissions from a {@link Context}.
 */
public class ContextCompat {

    protected ContextCompat() {
    }

    /** Returns the colour of {@code id} in the context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** Returns the drawable of {@code id} in the context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Returns {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
