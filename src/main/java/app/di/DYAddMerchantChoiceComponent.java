/*
 * Declares injection into DYAddMerchantChoiceActivity and a Builder2 that takes an AppComponent
 * and a PlaceholderView before build() returns the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.contract.PlaceholderView;

import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantChoiceActivity;

public interface DYAddMerchantChoiceComponent {
  void inject(DYAddMerchantChoiceActivity activity);

  interface Builder2 {
    Builder2 appComponent(AppComponent appComponent);

    Builder2 view(PlaceholderView view);

    DYAddMerchantChoiceComponent build();
  }
}
