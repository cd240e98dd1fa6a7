/*
 * Declares injection into MerchantSearchActivity and a Builder2 whose module() setter takes an
 * IdentityView along with the AppComponent.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.contract.IdentityView;

import com.zalravik.merchant.mvp.ui.activity.MerchantSearchActivity;

public interface MerchantSearchComponent {
  void inject(MerchantSearchActivity activity);

  interface Builder2 {
    Builder2 appComponent(AppComponent appComponent);

    Builder2 module(IdentityView module);

    MerchantSearchComponent build();
  }
}
