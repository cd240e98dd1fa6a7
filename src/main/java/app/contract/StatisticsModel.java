/*
 * MVP model with one call taking two int arguments and returning a BaseJson Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface StatisticsModel extends IModel {
    Observable<BaseJson> fetchStatistics(int total, int bank);
}
