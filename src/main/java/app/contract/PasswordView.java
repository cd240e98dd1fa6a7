/*
 * MVP view: showPasswordError takes a String, and reset takes no arguments.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface PasswordView extends IView {
    void showPasswordError(String lockTriesLeft);

    void reset();
}
