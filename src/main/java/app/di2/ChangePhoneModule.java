/*
 * Holds the ExitView given at construction for view lookups and lets ChangePhoneModelFactory
 * expose a ChangePhoneModel as a VerifyModel.
 */
package app.di2;

import app.contract.ExitView;
import app.contract.VerifyModel;
import com.zalravik.merchant.mvp.model.ChangePhoneModel;

public class ChangePhoneModule {
    private final ExitView view;

    public ChangePhoneModule(ExitView view) {
        this.view = view;
    }

    ExitView getView() {
        return view;
    }

    VerifyModel bindModel(ChangePhoneModel model) {
        return model;
    }

}
