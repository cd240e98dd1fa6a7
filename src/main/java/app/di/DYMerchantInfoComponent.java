/*
 * Declares injection into DYMerchantInfoActivity and a Builder2 taking an AppComponent and an
 * EmptyInfoView, finished by build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.contract.EmptyInfoView;

import com.zalravik.merchant.mvp.ui.activity.DYMerchantInfoActivity;

public interface DYMerchantInfoComponent {
  void inject(DYMerchantInfoActivity activity);

  interface Builder2 {
    Builder2 appComponent(AppComponent appComponent);

    Builder2 view(EmptyInfoView view);

    DYMerchantInfoComponent build();
  }
}
