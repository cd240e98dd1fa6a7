// Stand-in for AndroidUtilCode's FragmentUtils: adds fragments into a container and switches which one shows.
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/** Fragment transactions for tab-like screens. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Adds every fragment to {@code containerId} (tagged with its class name) and shows only the one
     * at {@code showIndex}.
     */
    public static void add(FragmentManager fm, List<Fragment> adds, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < adds.size(); i++) {
            Fragment fragment = adds.get(i);
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showIndex) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows {@code show} and hides the other fragments of {@code hide}. */
    public static void showHide(Fragment show, List<Fragment> hide) {
        FragmentManager fm = show.getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : hide) {
            if (fragment != show && fragment.getFragmentManager() == fm) {
                ft.hide(fragment);
            }
        }
        ft.show(show);
        ft.commitAllowingStateLoss();
    }
}
