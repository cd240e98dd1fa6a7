/*
 * MVP model with two profile calls; fetchProfileByNo differs only by taking a merchantNo String.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface LogoutModel extends IModel {
    Observable<BaseJson> fetchProfileInfo();

    Observable<BaseJson> fetchProfileByNo(String merchantNo);
}
