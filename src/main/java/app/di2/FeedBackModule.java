/*
 * Stores a FeedbackTypeView, kept in a field named model, for FeedBackViewFactory, and lets
 * FeedBackPresenterFactory present a FeedBackModel as an OrderModel.
 */
package app.di2;

import app.contract.FeedbackTypeView;
import app.contract.OrderModel;
import com.zalravik.merchant.mvp.model.FeedBackModel;

public class FeedBackModule {
    private final FeedbackTypeView model;


    public FeedBackModule(FeedbackTypeView model) {
        this.model = model;
    }

    FeedbackTypeView getModel() {
        return model;
    }

    OrderModel bindModel(FeedBackModel model) {
        return model;
    }

}
