/*
 * View contract of the work area screen, with a single save-success callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;

/**
 * The work area screen: told when the region has been saved.
 */
public interface WorkAreaView extends IView {
    void onWorkAreaSaved();
}
