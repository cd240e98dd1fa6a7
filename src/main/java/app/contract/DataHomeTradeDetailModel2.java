/*
 * Model contract for the trade detail screen; both requests take the same trade id and return the
 * unparsed BaseJson answer.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * Loads one trade and its sale slip, both by the trade's id.
 */
public interface DataHomeTradeDetailModel2 extends IModel {
    Observable<BaseJson> fetchDownTicket(int id);

    Observable<BaseJson> fetchTradeDetail(int id);
}
