package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.FeedBackTypeBean;

import java.util.List;

/**
 * showMessage2 takes plain text, separate from the typed list callback.
 */
public interface FeedbackTypeView extends IView {
    void showFeedBackTypes(List<FeedBackTypeBean> feedBackTypes);

    void showMessage2(String msg);

    /**
     * The feedback was stored: the form is done with.
     */
    void showSubmitSuccess();
}
