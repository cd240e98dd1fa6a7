// Stand-in for Baidu Mobstat's StatService: sends nothing; records the consent state it is given.
package com.baidu.mobstat;

import android.content.Context;

/** Statistics are not collected; the authorisation state is kept for inspection. */
public class StatService {

    private static Boolean authorized;

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean isAuthorized) {
        authorized = isAuthorized;
    }

    /** The last state set, or null when none was set. */
    public static Boolean getAuthorizedState() {
        return authorized;
    }
}
