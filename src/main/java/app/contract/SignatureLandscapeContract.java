/*
 * Model contract of the landscape signature screen; the trade id ties the uploaded signature to
 * that trade's slip.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * Uploads a signature (Base64 image text) for one trade.
 */
public interface SignatureLandscapeContract extends IModel {
    Observable<BaseJson> uploadSignature(int id, String image);
}
