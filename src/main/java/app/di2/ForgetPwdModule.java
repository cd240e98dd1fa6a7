/*
 * Holds the LogoutView given at construction for ForgetPwdViewFactory and lets
 * ForgetPwdPresenterFactory expose a ForgetPwdModel as a LoginModel2.
 */
package app.di2;

import app.contract.LoginModel2;
import app.contract.LogoutView;
import com.zalravik.merchant.mvp.model.ForgetPwdModel;

public class ForgetPwdModule {
    private final LogoutView view;

    public ForgetPwdModule(LogoutView view) {
        this.view = view;
    }

    LogoutView getView() {
        return view;
    }

    LoginModel2 bindModel(ForgetPwdModel model) {
        return model;
    }

}
