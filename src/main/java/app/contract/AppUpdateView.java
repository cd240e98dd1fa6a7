/*
 * MVP view with two callbacks that each receive an UpdateInfoBean: showAppUpdate and
 * showForceUpdate.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;

public interface AppUpdateView extends IView {
    void showAppUpdate(UpdateInfoBean updateInfoBean);
    void showForceUpdate(UpdateInfoBean updateInfoBean);
}
