/*
 * MVP view: showTotal pairs a double volume with an int count, and showDataList takes a list of
 * DataHomeListBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.DataHomeListBean;

import java.util.List;

public interface DataHomeView extends IView {
    void showTotal(double mTotalVolume, int mBrushCount);

    void showDataList(List<DataHomeListBean> dataHomeListBeanList);
}
