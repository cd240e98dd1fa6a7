/*
 * MVP view with one callback receiving an UpdateInfoBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;

public interface UpdateInfoView extends IView {
    void showUpdateInfo(UpdateInfoBean updateInfoBean);
}
