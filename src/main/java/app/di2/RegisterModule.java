/*
 * Reached from RegisterApiFactory through getView and from RegisterFactory through bindModel; both
 * methods are package-private, which ties them to app.di2.
 */
package app.di2;

import app.contract.PasswordView;
import app.contract.RegisterModel2;
import com.zalravik.merchant.mvp.model.RegisterModel;

/**
 * Holds the register view given at construction; bindModel returns its RegisterModel unchanged,
 * typed as RegisterModel2.
 */
public class RegisterModule {
    private final PasswordView view;

    public RegisterModule(PasswordView view) {
        this.view = view;
    }

    PasswordView getView() {
        return view;
    }

    /**
     * Works without a cast because RegisterModel is a RegisterModel2.
     */
    RegisterModel2 bindModel(RegisterModel model) {
        return model;
    }
}
