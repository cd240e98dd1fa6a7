// Stand-in for JiGuang's JCollectionAuth: records whether the user allowed data collection.
package cn.jiguang.api.utils;

import android.content.Context;

/** Holds the privacy consent given to the JiGuang SDKs. */
public class JCollectionAuth {

    private static boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
