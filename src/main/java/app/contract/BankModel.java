package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * login takes nine Strings in a fixed order, so a swapped argument still compiles.
 */
public interface BankModel extends IModel {

    Observable<BaseJson> login(String mobile, String password, String code, String ext1,
                               String ext2, String ext3, String ext4, String ext5,
                               String unsent);

    Observable<BaseJson> fetchUserInfo();

    Observable<BaseJson> sendLoginCode(String phone);

    Observable<BaseJson> sendDeviceAuthCode(String phone);
}
