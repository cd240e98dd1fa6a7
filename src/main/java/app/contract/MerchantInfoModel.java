package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * id and groupType are boxed Integers and can be null; action is a primitive int and cannot.
 */
public interface MerchantInfoModel extends IModel {
    Observable<BaseJson> readAllNotices(int groupType);

    Observable<BaseJson> fetchNoticeList(int type, int page, int pageSize, String lastTime, String keyword);

    Observable<BaseJson> handleNotice(Integer id, Integer groupType, int action);
}
