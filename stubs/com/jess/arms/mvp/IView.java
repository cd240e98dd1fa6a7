// Stand-in for MVPArms' IView: the screen side of a presenter.
package com.jess.arms.mvp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

/**
 * The view a presenter drives.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** Shows the message as a short toast over the top activity. */
    default void showMessage(@NonNull String message) {
        // MVPArms leaves showMessage abstract; this stub's default shows a toast.
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            ArmsUtils.makeText(top, message);
        }
    }

    /** Closes the screen; the default does nothing. */
    default void killMyself() {
    }
}
