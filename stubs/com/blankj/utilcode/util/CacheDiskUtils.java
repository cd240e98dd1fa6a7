// Stand-in for AndroidUtilCode's CacheDiskUtils: the disk cache directory and clearing it.
package com.blankj.utilcode.util;

import java.io.File;

/** Disk cache in the app's cache directory ("cacheUtils" by default). */
public final class CacheDiskUtils {

    private static CacheDiskUtils sDefault;
    private final Object mApp;
    private final File mCacheDir;

    private CacheDiskUtils(File cacheDir) {
        mApp = Utils.getApp();
        mCacheDir = cacheDir;
    }

    /** The default cache, in {@code <cacheDir>/cacheUtils}. */
    public static synchronized CacheDiskUtils getInstance() {
        if (sDefault == null || sDefault.mApp != Utils.getApp()) {
            sDefault = new CacheDiskUtils(new File(Utils.getApp().getCacheDir(), "cacheUtils"));
        }
        return sDefault;
    }

    /** Deletes every cached entry; returns whether all were deleted. */
    public boolean clear() {
        File[] files = mCacheDir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                ok &= deleteRecursively(file);
            }
        }
        return ok;
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
