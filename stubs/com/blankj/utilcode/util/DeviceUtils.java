// Stand-in for AndroidUtilCode's DeviceUtils: a unique device id kept in SharedPreferences.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.provider.Settings;

import java.util.UUID;

/** Device information. */
public final class DeviceUtils {

    private static final String KEY_UDID = "KEY_UDID";

    private DeviceUtils() {
    }

    /**
     * An id for this install: "2" + the ANDROID_ID-based UUID when there is one, else "9" + a
     * random UUID; stored so later calls return the same id.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId() {
        SPUtils sp = SPUtils.getInstance("Utils");
        String stored = sp.getString(KEY_UDID, null);
        if (stored != null) {
            return stored;
        }
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        String id;
        if (androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId)) {
            id = "2" + UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
        } else {
            id = "9" + UUID.randomUUID().toString().replace("-", "");
        }
        sp.put(KEY_UDID, id);
        return id;
    }
}
