/*
 * MVP model with two login calls returning BaseJson Observables; loginWithPassword takes one more
 * String than loginWithCode.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface LoginModel2 extends IModel {
    Observable<BaseJson> loginWithPassword(String lockCode, String lockPass, String keyToken);

    Observable<BaseJson> loginWithCode(String lockCode, String lockPass);
}
