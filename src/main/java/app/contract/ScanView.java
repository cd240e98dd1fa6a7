/*
 * MVP view with four no-argument callbacks, forming show and hide pairs for progress and empty
 * states.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface ScanView extends IView {
    void showProgress();

    void hideProgress();

    void showEmpty();

    void hideEmpty();
}
