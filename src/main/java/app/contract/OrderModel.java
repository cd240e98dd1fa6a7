/*
 * MVP model: fetchSummary takes no arguments, while fetchRecords takes an int page plus two
 * Strings.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface OrderModel extends IModel {
    Observable<BaseJson> fetchSummary();

    Observable<BaseJson> fetchRecords(int page, String status, String range);
}
