/*
 * MVP model: fetchCityList takes nothing, fetchBranchList takes two Strings; both return BaseJson
 * Observables.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface SmsModel extends IModel {
    Observable<BaseJson> fetchCityList();

    Observable<BaseJson> fetchBranchList(String code, String accounts);
}
