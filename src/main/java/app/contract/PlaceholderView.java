/*
 * View interface extending IView with no callbacks declared.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface PlaceholderView extends IView {

}
