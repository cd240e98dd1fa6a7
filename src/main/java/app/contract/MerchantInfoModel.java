package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * total and inactive are boxed Integers and can be null; branch is a primitive int and cannot.
 */
public interface MerchantInfoModel extends IModel {
    Observable<BaseJson> fetchMerchantInfo(int branch);

    Observable<BaseJson> fetchMerchantList(int page, int branch, int mode, String entId, String keyword);

    Observable<BaseJson> fetchMerchantCount(Integer total, Integer inactive, int branch);
}
