/*
 * Declares injection into DYAddMerchantActivity and a Builder2 whose activity() setter takes an
 * OcrView alongside the AppComponent.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import app.contract.OcrView;

import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;

public interface DYAddMerchantComponent {
  void inject(DYAddMerchantActivity activity);

  interface Builder2 {
    Builder2 appComponent(AppComponent appComponent);

    Builder2 activity(OcrView view);

    DYAddMerchantComponent build();
  }
}
