/*
 * MVP model with three BaseJson Observable calls, each ending with an int branch; the first two
 * put their Strings in different orders, so check each call's order.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface TradeModel extends IModel {
    Observable<BaseJson> fetchTradeList(String entId, String keyword, String type, String orderNo, int branch);

    Observable<BaseJson> fetchTradeStats(int total, String type, String orderNo, String keyword, String traceNo, int branch);

    Observable<BaseJson> fetchTradeDetail(int branch);
}
