/*
 * Model contract of the sale slip screen; it returns the raw BaseJson answer for the presenter to
 * parse.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * Loads the sale slip of one trade.
 */
public interface PurchaseOrderContract extends IModel {
    Observable<BaseJson> fetchDownTicket(int id);
}
