/*
 * MVP model with four no-argument calls, each returning an RxJava Observable that emits a
 * BaseJson.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface HomeModel2 extends IModel {


    Observable<BaseJson> fetchHome();

    Observable<BaseJson> fetchBanner();

    Observable<BaseJson> getData();

    Observable<BaseJson> fetchNoticeCount();
}
