/*
 * getView serves SettingApiFactory and bindModel serves SettingFactory; both are package-private
 * to app.di2.
 */
package app.di2;

import app.contract.LogoutModel;
import app.contract.UserView;
import com.zalravik.merchant.mvp.model.SettingModel;

/**
 * Holds the view given at construction; bindModel returns its SettingModel unchanged, typed as
 * LogoutModel.
 */
public class SettingModule {
    private final UserView view;

    public SettingModule(UserView view) {
        this.view = view;
    }

    UserView getView() {
        return view;
    }

    /**
     * Needs no cast because SettingModel is a LogoutModel; a null model passes through.
     */
    LogoutModel bindModel(SettingModel model) {
        return model;
    }
}
