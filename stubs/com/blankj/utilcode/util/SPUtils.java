// Stand-in for AndroidUtilCode's SPUtils: one SharedPreferences file per name.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed access to a {@link SharedPreferences} file. {@link #getInstance()} uses the file named
 * "spUtils", as the library does; writes are applied asynchronously.
 */
public final class SPUtils {

    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();
    private final Context app;
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        app = Utils.getApp();
        sp = app.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /** The default file ("spUtils"). */
    public static SPUtils getInstance() {
        return getInstance("");
    }

    /** The file {@code spName} (blank means the default file). */
    public static synchronized SPUtils getInstance(String spName) {
        if (spName == null || spName.trim().isEmpty()) {
            spName = "spUtils";
        }
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        // A new instance also when Utils was initialised with another application since.
        if (spUtils == null || spUtils.app != Utils.getApp()) {
            spUtils = new SPUtils(spName);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** The string under {@code key}, or "". */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /** The long under {@code key}, or -1. */
    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /** Removes every entry of this file. */
    public void clear() {
        sp.edit().clear().apply();
    }
}
