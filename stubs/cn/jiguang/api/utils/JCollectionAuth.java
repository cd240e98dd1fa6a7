// Stand-in for JiGuang's JCollectionAuth: records whether the user allowed data collection.
package cn.jiguang.api.utils;

import android.content.Context;

/** Takes the privacy consent given to the JiGuang SDKs. */
public class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
    }
}
