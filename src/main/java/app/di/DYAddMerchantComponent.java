package app.di;

import app.component.AppComponent;
import app.contract.OcrView;

import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;

/**
 * Takes the app-wide component and an OcrView, then builds this component.
 */
public interface DYAddMerchantComponent {
  void inject(DYAddMerchantActivity activity);

  interface Builder2 {
    Builder2 appComponent(AppComponent appComponent);

    Builder2 module(OcrView module);

    DYAddMerchantComponent build();
  }
}
