// Stand-in for Baidu Mobstat's StatService: sends nothing; records the consent state it is given.
package com.baidu.mobstat;

import android.content.Context;

/** Statistics are not collected. */
public class StatService {

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean isAuthorized) {
    }
}
