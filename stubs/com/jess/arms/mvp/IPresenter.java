// Stand-in for MVPArms' IPresenter.
package com.jess.arms.mvp;

/**
 * A presenter; released by its screen's onDestroy.
 */
public interface IPresenter {
    void onStart();

    void onDestroy();
}
