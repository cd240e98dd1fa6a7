/*
 * Keeps the PlainView it is constructed with for AddAndChangeBankViewFactory, and lets
 * AddAndChangeBankPresenterFactory present an AddAndChangeBankModel as its AddAndChangeBankModel2
 * supertype.
 */
package app.di2;

import app.contract.AddAndChangeBankModel2;
import app.contract.PlainView;
import com.zalravik.merchant.mvp.model.AddAndChangeBankModel;

public class AddAndChangeBankModule {
    private final PlainView view;

    public AddAndChangeBankModule(PlainView view) {
        this.view = view;
    }

    PlainView getView() {
        return view;
    }

    AddAndChangeBankModel2 bindModel(AddAndChangeBankModel model) {
        return model;
    }

}
