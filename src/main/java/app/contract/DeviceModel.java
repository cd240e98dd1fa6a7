/*
 * MVP model with two calls, each taking one String and returning a BaseJson Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface DeviceModel extends IModel {
    Observable<BaseJson> fetchDeviceInfo(String merchantNo);

    Observable<BaseJson> fetchDeviceStatus(String longitude);
}
