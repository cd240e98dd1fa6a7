/*
 * Contract for injecting the presenter into a PurchaseOrderActivity.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.PurchaseOrderActivity;

public interface PurchaseOrderInjector {
    void inject(PurchaseOrderActivity purchaseOrderActivity);
}
