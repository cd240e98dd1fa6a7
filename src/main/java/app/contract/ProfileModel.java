/*
 * MVP model with two no-argument calls, each returning a BaseJson Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface ProfileModel extends IModel {
    Observable<BaseJson> fetchStatus();

    Observable<BaseJson> fetchDetail();
}
