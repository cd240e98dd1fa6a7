/*
 * MVP view with one callback receiving a UserEntity.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.app.base.UserEntity;

public interface UserView extends IView {
    void showUserProfile(UserEntity user);
}
