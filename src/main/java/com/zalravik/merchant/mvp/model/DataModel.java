/*
 * Looks up nearby merchants through DataService by city, district, brand code, branch, longitude,
 * latitude, distance and sort id, forwarding each argument in that order.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.DataService;
import app.contract.MerchantModel;
import com.jess.arms.integration.RepositoryManager;

public class DataModel extends BaseModel implements MerchantModel {
    Gson gson;
    Application application;

    public DataModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchNearbyMerchants(String city, String district, Integer brandCode, Integer branch, Double floatLonLocation, Double floatLatLocation, int distance,  int sortId) {
        // The boxed Integer and Double arguments may be null and are passed on unchanged, so a
        // missing location or brand reaches the service as null.
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadNearbyMerchants(city, district, brandCode, branch, floatLonLocation, floatLatLocation,distance, sortId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
