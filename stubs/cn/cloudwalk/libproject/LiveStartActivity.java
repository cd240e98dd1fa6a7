// Stand-in for CloudWalk's LiveStartActivity: the SDK's camera screen; without the SDK it closes at once.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;

/** The liveness screen; there is no camera SDK, so it finishes as soon as it is created. */
public class LiveStartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
