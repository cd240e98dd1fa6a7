/*
 * Contract for injecting MyAddressListActivity, with a chained builder that takes the app
 * component and the view.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.MyAddressListActivity;

import app.contract.AddressListView;
import com.jess.arms.di.component.AppComponent;

public interface MyAddressListComponent {
    void inject(MyAddressListActivity addressListActivity);

    /**
     * Each setter returns the builder so calls can be chained; build() yields the injector.
     */
    interface Builder2 {
        Builder2 appComponent(AppComponent appComponent);

        /**
         * Despite its name, this setter takes an AddressListView, not a module object.
         */
        Builder2 addressModule(AddressListView addressListView);

        MyAddressListComponent build();
    }
}
