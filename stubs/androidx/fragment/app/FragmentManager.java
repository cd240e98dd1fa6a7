// Stand-in for androidx.fragment's FragmentManager: wraps the platform FragmentManager, each Fragment attached through a platform peer fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the {@link Fragment}s of one {@link FragmentActivity}. Transactions go to the platform
 * {@link android.app.FragmentManager}; a {@link PlatformFragment} peer stands for each fragment there
 * and forwards its lifecycle to it.
 */
@SuppressWarnings("deprecation")
public class FragmentManager {

    private final android.app.FragmentManager mPlatform;

    FragmentManager(FragmentActivity activity, android.app.FragmentManager platform) {
        mPlatform = platform;
    }

    /** Starts a set of operations on this manager's fragments. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this, mPlatform.beginTransaction());
    }

    /** Runs pending transactions now; returns whether there were any. */
    public boolean executePendingTransactions() {
        return mPlatform.executePendingTransactions();
    }

    /** The fragment added under {@code tag}, or null. */
    public Fragment findFragmentByTag(String tag) {
        return peerOf(mPlatform.findFragmentByTag(tag));
    }

    /** The fragment in the container (or with the id) {@code id}, or null. */
    public Fragment findFragmentById(int id) {
        return peerOf(mPlatform.findFragmentById(id));
    }

    /** The fragments currently added. */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment platform : mPlatform.getFragments()) {
            Fragment fragment = peerOf(platform);
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /** Whether the host's state was saved (no more plain commits). */
    public boolean isStateSaved() {
        return mPlatform.isStateSaved();
    }

    /** Number of entries on the back stack. */
    public int getBackStackEntryCount() {
        return mPlatform.getBackStackEntryCount();
    }

    /** Pops the top back-stack entry (asynchronously). */
    public void popBackStack() {
        mPlatform.popBackStack();
    }

    /** Pops the top back-stack entry now; returns whether there was one. */
    public boolean popBackStackImmediate() {
        return mPlatform.popBackStackImmediate();
    }

    /** Creates (or reuses) the platform peer of {@code fragment} and binds it to this manager. */
    android.app.Fragment peerFor(Fragment fragment, int containerId, String tag) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + fragment + " already belongs to another FragmentManager");
        }
        fragment.mFragmentManager = this;
        fragment.mContainerId = containerId;
        if (tag != null) {
            fragment.mTag = tag;
        }
        if (fragment.mPeer == null) {
            PlatformFragment peer = new PlatformFragment();
            peer.mFragment = fragment;
            fragment.mPeer = peer;
        }
        return fragment.mPeer;
    }

    private static Fragment peerOf(android.app.Fragment platform) {
        return platform instanceof PlatformFragment ? ((PlatformFragment) platform).mFragment : null;
    }

    /**
     * The platform fragment standing for one {@link Fragment}: the platform manager drives its
     * lifecycle and it hands each step on to its fragment. A peer
     * re-created by the platform from saved state has no fragment and shows nothing.
     */
    public static class PlatformFragment extends android.app.Fragment {

        Fragment mFragment;

        public PlatformFragment() {
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (mFragment == null) {
                return;
            }
            Activity activity = getActivity();
            mFragment.mHost = (FragmentActivity) activity;
            mFragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mFragment == null) {
                return;
            }
            mFragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (mFragment == null) {
                return null;
            }
            mFragment.mView = mFragment.onCreateView(inflater, container, savedInstanceState);
            return mFragment.mView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (mFragment == null) {
                return;
            }
            mFragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            if (mFragment == null) {
                return;
            }
            mFragment.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (mFragment == null) {
                return;
            }
            mFragment.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mFragment == null) {
                return;
            }
            mFragment.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (mFragment == null) {
                return;
            }
            mFragment.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (mFragment == null) {
                return;
            }
            mFragment.onStop();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            if (mFragment == null) {
                return;
            }
            mFragment.onSaveInstanceState(outState);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (mFragment == null) {
                return;
            }
            mFragment.onDestroyView();
            mFragment.mView = null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mFragment == null) {
                return;
            }
            mFragment.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (mFragment == null) {
                return;
            }
            mFragment.onDetach();
            mFragment.mHost = null;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (mFragment != null) {
                mFragment.onHiddenChanged(hidden);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (mFragment != null) {
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (mFragment != null) {
                mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
