/*
 * MVP view with a single no-argument showTip callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface TipView extends IView {
    void showTip();
}
