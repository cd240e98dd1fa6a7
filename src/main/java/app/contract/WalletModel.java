/*
 * MVP model: fetchWalletBalance takes nothing, fetchWalletRecords takes one url String; both
 * return BaseJson Observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface WalletModel extends IModel {
    Observable<BaseJson> fetchWalletBalance();

    Observable<BaseJson> fetchWalletRecords(String url);
}
