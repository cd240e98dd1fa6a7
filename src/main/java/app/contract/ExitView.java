/*
 * MVP view with a single no-argument refresh callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface ExitView extends IView {
    void refresh();
}
