/*
 * MVP view callbacks: one receives a whole list of AddressInfoBean, the other signals an empty
 * result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.AddressInfoBean;

import java.util.List;

public interface AddressListView extends IView {

    void showAddressList(List<AddressInfoBean> addressList);

    void showAddressEmpty();
}
