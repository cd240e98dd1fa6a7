/*
 * Component contract for the credit-certification screen. Builder2 is implemented by the builder
 * of DaggerCreditCertificationComponent, which rejects null setter arguments and throws
 * IllegalStateException from build() when either value was never set.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.mvp.ui.activity.CreditCertificationActivity;

import app.contract.CertificationView;

/**
 * Gives CreditCertificationActivity its presenter.
 */
public interface CreditCertificationComponent {
  void inject(CreditCertificationActivity activity);

  /**
   * Takes the app-wide component and a CertificationView, then builds this component.
   */
  interface Builder2 {
    Builder2 appComponent(AppComponent appComponent);

    Builder2 view(CertificationView view);

    CreditCertificationComponent build();
  }
}
