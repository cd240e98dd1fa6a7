// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity (no action-bar or theme compat layer).
package androidx.appcompat.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * Base activity of the app's screens. Fragment support comes from {@link FragmentActivity}; the
 * platform window decor stands in for AppCompat's.
 */
public class AppCompatActivity extends FragmentActivity {

    public AppCompatActivity() {
        super();
    }

    /** Declared non-null, as AppCompat declares it, so that Kotlin callers take views as such. */
    @Override
    @NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
