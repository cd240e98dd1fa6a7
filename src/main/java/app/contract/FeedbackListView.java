/*
 * MVP view with one callback that receives a whole list of FeedBackListBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.FeedBackListBean;

import java.util.List;

public interface FeedbackListView extends IView {
    void showFeedBacks(List<FeedBackListBean> feedBackList);
}
