/*
 * Declares how a SetPwdActivity gets its dependencies: a builder takes a HintView and an
 * AppComponent, and the built component injects the activity.
 */
package app.di;

import app.contract.HintView;
import com.zalravik.merchant.mvp.ui.activity.SetPwdActivity;
import com.jess.arms.di.component.AppComponent;

public interface SetPwdComponent {

    interface Builder2 {

        Builder2 module(HintView module);

        Builder2 setComponent(AppComponent appComponent);

        SetPwdComponent build();

    }

    void inject(SetPwdActivity setPwdActivity);
}
