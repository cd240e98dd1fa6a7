/*
 * MVP model with two calls that both begin with inviteCode and mobile; registerMerchant adds
 * password, code and confirmPassword, all Strings in a fixed order.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface RegisterModel2 extends IModel {
    Observable<BaseJson> verifyRegister(String inviteCode, String mobile);

    Observable<BaseJson> registerMerchant(String inviteCode, String mobile, String password, String code, String confirmPassword);
}
