/*
 * Stores a NoticeView, in a field named model, for NoticeListViewFactory, and lets
 * NoticeListPresenterFactory present a NoticeListModel as a MerchantInfoModel.
 */
package app.di2;

import app.contract.MerchantInfoModel;
import app.contract.NoticeView;
import com.zalravik.merchant.mvp.model.NoticeListModel;

public class NoticeListModule {
    private final NoticeView model;

    public NoticeListModule(NoticeView model) {
        this.model = model;
    }

    NoticeView getModel() {
        return model;
    }

    MerchantInfoModel bindModel(NoticeListModel model) {
        return model;
    }


}
