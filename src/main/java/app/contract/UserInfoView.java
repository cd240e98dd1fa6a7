/*
 * MVP view callback pairing a UserEntity with an untyped Object content.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.app.base.UserEntity;

public interface UserInfoView extends IView {
    void showUserDetail(UserEntity userEntity, Object content);
}
