/*
 * Component contract for the bank name list screen: Builder2 collects the AppComponent and a
 * MerchantRangeView, and the component it builds then injects the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.mvp.ui.activity.BankNameListActivity;

import app.contract.MerchantRangeView;

/**
 * Injects a BankNameListActivity (its implementation is BankNameListComponent2).
 */
public interface BankNameListComponent {
    /**
     * Called on a component obtained from Builder2.build().
     */
    void inject(BankNameListActivity activity);

    /**
     * Both setters return the builder for chaining; build() yields the component.
     */
    interface Builder2 {
        Builder2 appComponent(AppComponent appComponent);

        Builder2 module(MerchantRangeView view);

        BankNameListComponent build();
    }
}
