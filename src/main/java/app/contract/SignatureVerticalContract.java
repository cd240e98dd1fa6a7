/*
 * Model contract of the portrait signature screen; both calls take a trade id, so the slip that is
 * shown and the signature that is uploaded both refer to one trade.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * The portrait signature screen's model: loads the slip of a trade and uploads the signature
 * (Base64 image text) for it.
 */
public interface SignatureVerticalContract extends IModel {
    Observable<BaseJson> getDownTicket(int id);

    Observable<BaseJson> postSignature(int id, String image);
}
