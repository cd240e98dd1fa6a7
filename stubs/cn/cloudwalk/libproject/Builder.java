// Stand-in for CloudWalk's Builder: keeps the face result the app reports back to the SDK.
package cn.cloudwalk.libproject;

import android.content.Context;

/** Takes the app's verdict on the last face (1 passed, 2 failed in the app's use). */
public class Builder {

    private Builder() {
    }

    /**
     * Empty in this stub, so the verdict reaches no SDK.
     */
    public static void setFaceResult(Context context, int result) {
    }
}
