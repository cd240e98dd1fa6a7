/*
 * Keeps a FeedbackListView for getModule() and returns the given FeedBackListModel unchanged as
 * the StatisticsModel.
 */
package app.di2;

import app.contract.FeedbackListView;
import app.contract.StatisticsModel;
import com.zalravik.merchant.mvp.model.FeedBackListModel;

public class FeedBackListModule {
    private final FeedbackListView module;

    public FeedBackListModule(FeedbackListView module) {
        this.module = module;
    }

    FeedbackListView getModule() {
        return this.module;
    }

    StatisticsModel provideFeedBackList(FeedBackListModel model) {
        return model;
    }
}
