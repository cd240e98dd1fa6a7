package app.di;

import com.zalravik.merchant.mvp.ui.activity.MyAddressListActivity;

import app.contract.AddressListView;

public interface MyAddressListInjector {
    void inject(MyAddressListActivity addressListActivity);

    /**
     * Each setter returns the builder so calls can be chained; build() yields the injector.
     */
    interface Builder2 {
        Builder2 appComponent(t1.a_2 appComponent);

        Builder2 addressModule(AddressListView addressListView);

        MyAddressListInjector build();
    }
}
