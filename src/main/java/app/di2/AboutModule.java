/*
 * Holds the UpdateInfoView passed at construction and offers it, plus an AboutModel retyped as
 * AuthModel, to AboutViewFactory and AboutModelFactory.
 */
package app.di2;

import app.contract.AuthModel;
import app.contract.UpdateInfoView;
import com.zalravik.merchant.mvp.model.AboutModel;

public class AboutModule {
    private final UpdateInfoView view;

    public AboutModule(UpdateInfoView view) {
        this.view = view;
    }

    UpdateInfoView getView() {
        return view;
    }

    AuthModel bindModel(AboutModel model) {
        return model;
    }

}
