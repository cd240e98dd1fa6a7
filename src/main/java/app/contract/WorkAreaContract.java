/*
 * Model contract of the work area screen; saveWorkArea returns the unparsed BaseJson answer of the
 * save, and each region level is passed both by name and by code.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * The work area screen's model: saves the region picked (names and codes, in that order).
 */
public interface WorkAreaContract extends IModel {
    Observable<BaseJson> saveWorkArea(String proName, String cityName, String countryName,
                                      int proCode, int cityCode, int countryCode);
}
