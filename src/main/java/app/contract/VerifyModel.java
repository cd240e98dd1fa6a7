package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * Both calls take phone then captcha; only sendSmsCode adds type.
 */
public interface VerifyModel extends IModel {
    Observable<BaseJson> sendSmsCode(String phone, String captcha, String type);

    Observable<BaseJson> checkSmsCode(String phone, String captcha);
}
