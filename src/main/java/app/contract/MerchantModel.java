/*
 * MVP model with one call; cvn2, idCard, latitude and longitude are boxed and may be null, while
 * address and type are primitive ints.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

public interface MerchantModel extends IModel {
    Observable<BaseJson> fetchNearbyMerchants(String entId, String lockCode, Integer cvn2, Integer idCard,
                                             Double latitude, Double longitude, int address, int type);
}
