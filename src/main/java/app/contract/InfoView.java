/*
 * MVP view: one callback takes an UpdateInfoBean, and clearInfo takes no arguments.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;

public interface InfoView extends IView {

    void showInfoUpdate(UpdateInfoBean updateInfoBean);

    void clearInfo();
}
