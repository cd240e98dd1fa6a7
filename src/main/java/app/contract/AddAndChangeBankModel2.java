package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * Model of the add/change settlement card screen.
 */
public interface AddAndChangeBankModel2 extends IModel {
    /**
     * Saves the settlement card: card number, province, city and bank names, the bank, province,
     * city and branch ids, the branch name and the reserved mobile, in that order.
     */
    Observable<BaseJson> saveBank(String cardNo, String provinceName, String cityName, String bankName,
                                  int bankId, int provinceId, int cityId, int branchId,
                                  String branchName, String mobile);
}
