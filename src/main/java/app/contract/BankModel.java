package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * submitMerchantApply takes nine Strings in a fixed order, so a swapped argument still compiles.
 */
public interface BankModel extends IModel {

    Observable<BaseJson> submitMerchantApply(String entId, String legalName, String idCardNo, String phone,
                                             String address, String identityNo, String licenseNo, String bankCode,
                                             String bankName);

    Observable<BaseJson> fetchApplyForm();

    Observable<BaseJson> fetchResetCode(String phone);

    Observable<BaseJson> fetchApplyDetail(String applyNo);
}
