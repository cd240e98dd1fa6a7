// Stand-in for androidx.fragment's FragmentActivity: an Activity whose support FragmentManager wraps the platform one.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Activity hosting {@link Fragment}s. The fragments are attached through the platform
 * {@link android.app.FragmentManager}, so they follow this activity's lifecycle.
 */
public class FragmentActivity extends Activity {

    private FragmentManager mFragmentManager;

    public FragmentActivity() {
        super();
    }

    /** The manager for this activity's {@link Fragment}s. */
    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        if (mFragmentManager == null) {
            mFragmentManager = new FragmentManager(this, getFragmentManager());
        }
        return mFragmentManager;
    }
}
