/*
 * MVP model: fetchOrders takes no arguments and fetchOrderDetail takes one String; both return
 * BaseJson Observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface OrderListModel extends IModel {

    Observable<BaseJson> fetchOrders();

    Observable<BaseJson> fetchOrderDetail(String lockCode);
}
