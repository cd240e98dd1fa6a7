package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * In handleNotice, id and groupType are boxed and may be null, while action may not.
 */
public interface SettingsModel extends IModel {
    Observable<BaseJson> fetchNoticeList(int type, int page, int pageSize, String lastTime, String keyword);

    Observable<BaseJson> handleNotice(Integer id, Integer groupType, int action);
}
