/*
 * MVP model: fetchShopList takes two ints, fetchShopDetail takes four Strings, and fetchShopByName
 * takes two Strings; the Strings are positional, so swapped arguments still compile.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface ShopModel extends IModel {
    Observable<BaseJson> fetchShopList(int page, int location);

    Observable<BaseJson> fetchShopDetail(String shopNo, String position, String mobile, String address);

    Observable<BaseJson> fetchShopByName(String merchantNo, String locatTime);
}
