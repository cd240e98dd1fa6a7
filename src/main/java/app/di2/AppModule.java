/*
 * Holds the portrait signature view and passes the model through as its contract.
 * DaggerSignatureVerticalComponent reads both through the two accessors.
 */
package app.di2;

import app.contract.SignatureVerticalContract;
import app.contract.SignatureVerticalView;
import com.zalravik.merchant.mvp.model.SignatureVerticalModel;

/**
 * The portrait signature screen's module: holds the view given at construction (getAppConfig);
 * getSignatureVerticalContract returns its SignatureVerticalModel unchanged, typed as
 * SignatureVerticalContract.
 */
public class AppModule {
    private final SignatureVerticalView view;

    /**
     * The view is not checked here. DaggerSignatureVerticalComponent's view lambda throws
     * NullPointerException if it is null when the presenter is built.
     */
    public AppModule(SignatureVerticalView view) {
        this.view = view;
    }

    public SignatureVerticalView getAppConfig() {
        return view;
    }

    public SignatureVerticalContract getSignatureVerticalContract(SignatureVerticalModel model) {
        return model;
    }
}
