package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * The Integer parameters of submitApplication are boxed and may be null. uploadImage takes
 * (String, int), but saveApplyStep reverses this to (int, String).
 */
public interface ApplyModel extends IModel {
    Observable<BaseJson> submitApplication(String realName, String address, String qqNo, String accountNo,
                                          String phone, String payPassword, String endDate, String startDate,
                                          Integer bankId, Integer bankBranchId, Integer cityCode, Integer bankCode, String confirmPassword,
                                          Integer openId, Integer cvn2, Integer idCard, Integer cardNo, String captcha);

    Observable<BaseJson> fetchApplyResult();

    Observable<BaseJson> uploadImage(String lockCode, int lockToken);

    Observable<BaseJson> saveApplyStep(int lockToken, String lockCode);
}
