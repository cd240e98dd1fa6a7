/*
 * MVP model with one call taking two Strings and returning a BaseJson Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface TransferModel extends IModel {
    Observable<BaseJson> fetchTransfer(String wid, String token);
}
