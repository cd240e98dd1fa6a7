// Stand-in for AndroidUtilCode's PhoneUtils: opens the dialer.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

/** Phone helpers. */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Opens the dialer with {@code phoneNumber} filled in. */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
