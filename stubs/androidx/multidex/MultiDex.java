// Stand-in for androidx.multidex's MultiDex: the JVM and modern Android load every dex at once, so install has nothing to do.
package androidx.multidex;

import android.content.Context;

/**
 * Secondary dex installer. All classes are already on the class path here, so this only checks
 * its argument.
 */
public final class MultiDex {

    private MultiDex() {
    }

    /**
     * Installs the application's secondary dex files (nothing to install here).
     *
     * @param context the application context
     */
    public static void install(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
    }
}
