package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * The work area screen: its model saves the region picked, its view hears that it was saved.
 */
public interface WorkAreaContract {
    interface View extends IView {
        void onWorkAreaSaved();
    }

    interface Model extends IModel {
        Observable<BaseJson> saveWorkArea(String proName, String cityName, String countryName,
                                          int proCode, int cityCode, int countryCode);
    }
}
