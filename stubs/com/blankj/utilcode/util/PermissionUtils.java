// Stand-in for AndroidUtilCode's PermissionUtils: checks runtime permissions (groups expanded) and reports granted / denied.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * {@code permission(..).callback(..).request()}: permissions already granted call
 * {@link SimpleCallback#onGranted()}; otherwise the system request is started on the top activity
 * and {@link SimpleCallback#onDenied()} is called for this attempt (the library waits for the
 * dialog's answer in its own activity; a later request sees a grant made meanwhile).
 */
public final class PermissionUtils {

    private static final int REQUEST_CODE = 0x0FFF;

    private final Set<String> mPermissions = new LinkedHashSet<>();
    private SimpleCallback mSimpleCallback;

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            mPermissions.addAll(expand(permission));
        }
    }

    /** Starts a request for {@code permissions}; a permission group stands for its permissions. */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /** Whether every permission is granted. */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            for (String p : expand(permission)) {
                if (Utils.getApp().checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Sets the callback told of the outcome. */
    public PermissionUtils callback(SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    /** Checks the permissions and tells the callback. */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (mSimpleCallback != null) {
                mSimpleCallback.onGranted();
            }
            return;
        }
        // With no top activity no system dialog is shown, yet onDenied still follows; the library
        // starts its own activity instead.
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
        if (mSimpleCallback != null) {
            mSimpleCallback.onDenied();
        }
    }

    /** The permissions of the group {@code permission}, or the permission itself. */
    private static List<String> expand(String permission) {
        switch (permission) {
            case "android.permission-group.STORAGE":
                return Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            case "android.permission-group.CAMERA":
                return Arrays.asList("android.permission.CAMERA");
            case "android.permission-group.PHONE":
                return Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE");
            case "android.permission-group.LOCATION":
                return Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            case "android.permission-group.MICROPHONE":
                return Arrays.asList("android.permission.RECORD_AUDIO");
            default:
                return Arrays.asList(permission);
        }
    }

    /** Told whether all permissions were granted. */
    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
