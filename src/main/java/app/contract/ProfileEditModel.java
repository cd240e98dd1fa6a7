/*
 * MVP model: fetchBankList takes nothing, fetchBankBranches takes two Strings; both return
 * BaseJson Observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface ProfileEditModel extends IModel {
    Observable<BaseJson> fetchBankList();

    Observable<BaseJson> fetchBankBranches(String keyword, String status);
}
