package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * In saveSettings, type and status are boxed and may be null, while total may not.
 */
public interface SettingsModel extends IModel {
    Observable<BaseJson> fetchSettings(int page, int bank, int mode, String keyword, String sort);

    Observable<BaseJson> saveSettings(Integer type, Integer status, int total);
}
