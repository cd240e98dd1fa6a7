package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.FeedBackTypeBean;

import java.util.List;

/**
 * showUploadedImage takes the URL of an uploaded picture, separate from the typed list callback.
 */
public interface FeedbackTypeView extends IView {
    void showFeedBackTypes(List<FeedBackTypeBean> feedBackTypes);

    void showUploadedImage(String msg);

    /**
     * The feedback was stored: the form is done with.
     */
    void showSubmitSuccess();
}
