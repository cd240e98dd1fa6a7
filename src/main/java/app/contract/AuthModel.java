/*
 * MVP model contract with one no-argument call returning a BaseJson Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface AuthModel extends IModel {
    Observable<BaseJson> fetchProfile();
}
