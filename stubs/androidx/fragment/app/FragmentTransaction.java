// Stand-in for androidx.fragment's FragmentTransaction: each operation is applied to the platform transaction of the fragments' peers.
package androidx.fragment.app;

/**
 * A set of fragment operations committed together. Every {@link Fragment} is represented in the
 * platform manager by its peer {@link FragmentManager.PlatformFragment}.
 */
@SuppressWarnings("deprecation")
public class FragmentTransaction {

    private final FragmentManager mManager;
    private final android.app.FragmentTransaction mPlatform;

    FragmentTransaction(FragmentManager manager, android.app.FragmentTransaction platform) {
        mManager = manager;
        mPlatform = platform;
    }

    /** Adds {@code fragment} into the view with id {@code containerViewId}. */
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    /** Adds {@code fragment} into the view with id {@code containerViewId} under {@code tag}. */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mPlatform.add(containerViewId, mManager.peerFor(fragment, containerViewId, tag), tag);
        return this;
    }

    /** Replaces every fragment in the container by {@code fragment}. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    /** Replaces every fragment in the container by {@code fragment} under {@code tag}. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mPlatform.replace(containerViewId, mManager.peerFor(fragment, containerViewId, tag), tag);
        return this;
    }

    /** Removes {@code fragment}; its view leaves the container and it is destroyed. */
    public FragmentTransaction remove(Fragment fragment) {
        mPlatform.remove(requirePeer(fragment));
        return this;
    }

    /** Shows a hidden fragment's view. */
    public FragmentTransaction show(Fragment fragment) {
        mPlatform.show(requirePeer(fragment));
        return this;
    }

    /** Hides a fragment's view (the fragment stays added). */
    public FragmentTransaction hide(Fragment fragment) {
        mPlatform.hide(requirePeer(fragment));
        return this;
    }

    /** Puts the transaction on the back stack. */
    public FragmentTransaction addToBackStack(String name) {
        mPlatform.addToBackStack(name);
        return this;
    }

    /** Schedules the transaction on the main thread. */
    public int commit() {
        return mPlatform.commit();
    }

    /** Like {@link #commit()}, also after the state was saved. */
    public int commitAllowingStateLoss() {
        return mPlatform.commitAllowingStateLoss();
    }

    /** Runs the transaction now. */
    public void commitNow() {
        mPlatform.commitNow();
    }

    /** Like {@link #commitNow()}, also after the state was saved. */
    public void commitNowAllowingStateLoss() {
        mPlatform.commitNowAllowingStateLoss();
    }

    private android.app.Fragment requirePeer(Fragment fragment) {
        if (fragment.mPeer == null) {
            throw new IllegalStateException("Fragment " + fragment + " was never added");
        }
        return fragment.mPeer;
    }
}
