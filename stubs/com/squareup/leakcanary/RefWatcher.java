// Stand-in for LeakCanary 1.x's RefWatcher: DISABLED watches nothing.
package com.squareup.leakcanary;

/** Watches objects expected to be garbage collected; the DISABLED one ignores them. */
public final class RefWatcher {

    /**
     * Unlike the real RefWatcher, this stub has no watch method.
     */
    public static final RefWatcher DISABLED = new RefWatcher();

    private RefWatcher() {
    }
}
