/*
 * MVP model contract with three calls, each returning an RxJava Observable of BaseJson; only
 * fetchAccountList takes arguments (page, unitPrice, keyword).
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface AccountModel extends IModel {
    Observable<BaseJson> fetchAccount();

    Observable<BaseJson> fetchAccountList(int page, int unitPrice, String keyword);

    Observable<BaseJson> fetchAccountSummary();
}
