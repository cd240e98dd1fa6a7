/*
 * MVP model with a single clearCache call returning a BaseJson Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface ClearCacheModel  extends IModel{
    Observable<BaseJson> clearCache();
}
