// Stand-in for androidx.fragment's Fragment: lifecycle driven by its platform peer fragment (see FragmentManager), host is a FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of a {@link FragmentActivity}'s screen with its own lifecycle. It is attached with a
 * {@link FragmentTransaction}; the lifecycle methods below are called as the platform moves its
 * peer fragment through the host activity's states.
 */
@SuppressWarnings("deprecation")
public class Fragment {

    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager.PlatformFragment mPeer;
    View mView;
    String mTag;
    int mContainerId;
    private Bundle mArguments;

    public Fragment() {
    }

    /** The activity this fragment is attached to, or null. */
    public final FragmentActivity getActivity() {
        return mHost;
    }

    /** The activity this fragment is attached to; throws when not attached. */
    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    /** The context of the host activity, or null. */
    public Context getContext() {
        return mHost;
    }

    /** The context of the host activity; throws when not attached. */
    public final Context requireContext() {
        return requireActivity();
    }

    /** The root view made by {@link #onCreateView}, or null. */
    public View getView() {
        return mView;
    }

    /** Arguments given at creation, or null. */
    public final Bundle getArguments() {
        return mArguments;
    }

    /** Sets the arguments; only before the fragment is added. */
    public void setArguments(Bundle args) {
        // Stricter than androidx, which only refuses new arguments once the manager has saved the
        // fragment's state.
        if (mPeer != null && mPeer.isAdded()) {
            throw new IllegalStateException("Fragment already added");
        }
        mArguments = args;
    }

    /** The tag given when added, or null. */
    public final String getTag() {
        return mTag;
    }

    /** The container id given when added. */
    public final int getId() {
        return mContainerId;
    }

    /** Whether the fragment is added to an activity. */
    public final boolean isAdded() {
        return mHost != null && mPeer != null && mPeer.isAdded();
    }

    /** Whether the fragment is hidden. */
    public final boolean isHidden() {
        return mPeer != null && mPeer.isHidden();
    }

    /** The manager this fragment was added with, or null. */
    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    /** The host's resources. */
    public final Resources getResources() {
        return requireContext().getResources();
    }

    /** A string resource. */
    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /** A formatted string resource. */
    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /** Starts an activity from the host. */
    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    /** Starts an activity from the host with options. */
    public void startActivity(Intent intent, Bundle options) {
        if (mPeer == null || mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mPeer.startActivity(intent, options);
    }

    /** Starts an activity whose result comes back to {@link #onActivityResult}. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (mPeer == null || mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mPeer.startActivityForResult(intent, requestCode);
    }

    /**
     * These callbacks do nothing, and no check is made that overrides call super; the real
     * Fragment records each call and throws SuperNotCalledException when an override skips it.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Makes the fragment's view; null for a fragment without UI. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always null here; the real Fragment inflates the layout id that its constructor can
        // take, and this stub has no such constructor.
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Called when {@link FragmentTransaction#hide} or {@link FragmentTransaction#show} changes it. */
    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (mTag != null ? " tag=" + mTag : "") + "}";
    }
}
