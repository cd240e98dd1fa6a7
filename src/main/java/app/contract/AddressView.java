package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.AddressInfoBean;

/**
 * Receives a single AddressInfoBean, unlike AddressListView, which takes a list.
 */
public interface AddressView extends IView {
    void showAddress(AddressInfoBean addressInfoBean);

    /**
     * The address was added or updated: the form is done with.
     */
    void onAddressSaved();
}
