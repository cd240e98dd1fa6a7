/*
 * Carries the view into the graph and widens DataHomeTradeDetailModel to DataHomeTradeDetailModel2
 * with no cast. Both methods are public, so code outside app.di2 can call them.
 */
package app.di2;

import app.contract.DataHomeTradeDetailView;
import app.contract.DataHomeTradeDetailModel2;
import com.zalravik.merchant.mvp.model.DataHomeTradeDetailModel;

/**
 * Holds the trade detail view given at construction; bindModel returns its DataHomeTradeDetailModel
 * unchanged, typed as DataHomeTradeDetailModel2.
 */
public class DataHomeTradeDetailModule {
    private final DataHomeTradeDetailView view;

    public DataHomeTradeDetailModule(DataHomeTradeDetailView view) {
        this.view = view;
    }

    public DataHomeTradeDetailView getView() {
        return view;
    }

    public DataHomeTradeDetailModel2 bindModel(DataHomeTradeDetailModel model) {
        return model;
    }
}
