package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * sendSmsCode changes the account's mobile with the code; checkSmsCode sends that code to the new
 * mobile for the account of the token.
 */
public interface VerifyModel extends IModel {
    Observable<BaseJson> sendSmsCode(String code, String oldMobile, String newMobile);

    Observable<BaseJson> checkSmsCode(String token, String newMobile);
}
