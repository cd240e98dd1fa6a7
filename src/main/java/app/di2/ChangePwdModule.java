/*
 * Feeds ChangePwdApiFactory through getView and ChangePwdFactory through bindModel; both methods
 * are package-private, so only code in app.di2 can call them.
 */
package app.di2;

import app.contract.ProfileEditModel;
import app.contract.TipView;
import com.zalravik.merchant.mvp.model.ChangePwdModel;

/**
 * Holds the view given at construction; bindModel returns its ChangePwdModel unchanged, typed as
 * ProfileEditModel.
 */
public class ChangePwdModule {
    private final TipView view;

    /**
     * There is no null check here; a null view is caught only when ChangePwdApiFactory.get()
     * throws.
     */
    public ChangePwdModule(TipView view) {
        this.view = view;
    }

    TipView getView() {
        return view;
    }

    ProfileEditModel bindModel(ChangePwdModel model) {
        return model;
    }
}
