/*
 * Contract for injecting AddAddressActivity, with a nested builder that must receive an
 * AppComponent and an AddressView before build.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.AddAddressActivity;

import app.contract.AddressView;
import com.jess.arms.di.component.AppComponent;

/**
 * 新增地址 Component
 */
public interface AddAddressInjector {
    void inject(AddAddressActivity addAddressActivity);

    interface Builder2 {
        Builder2 appComponent(AppComponent appComponent);

        Builder2 addAddressModule(AddressView addressView);

        AddAddressInjector build();
    }
}
