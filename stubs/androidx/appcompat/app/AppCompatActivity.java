// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity (no action-bar or theme compat layer).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Base activity of the app's screens. Fragment support comes from {@link FragmentActivity}; the
 * platform window decor stands in for AppCompat's.
 */
public class AppCompatActivity extends FragmentActivity {

    public AppCompatActivity() {
        super();
    }
}
