/*
 * View contract the binding presenter calls back into once the model's requests answer;
 * showUserInfo lets the screen show which terminal is bound.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.app.base.UserEntity;

/**
 * The terminal binding screen: told when a bind or unbind went through, and given the user's
 * profile (with the bound terminal's SN) when it has been loaded.
 */
public interface BindMachineView extends IView {
    void bindSuccess();

    void unbindSuccess();

    void showUserInfo(UserEntity infoBean);
}
