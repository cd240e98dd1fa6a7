/*
 * MVP view with one callback receiving an int result code and a message String.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface IdentityView extends IView {

    void showVerifyResult(int result, String msg);

}
