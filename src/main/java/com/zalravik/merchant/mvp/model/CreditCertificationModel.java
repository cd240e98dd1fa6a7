/*
 * Queries shops through DataService in three ways: a shop list for a date range, the detail of one
 * shop found by shop number, merchant number, name and city, and the shops that match a name in a
 * city. Each method forwards its arguments unchanged and returns the Retrofit Observable without
 * subscribing.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.DataService;
import app.contract.ShopModel;
import com.jess.arms.integration.RepositoryManager;

public class CreditCertificationModel extends BaseModel implements ShopModel {
    Gson gson;
    Application application;

    public CreditCertificationModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchShopList(int startDate, int endDate) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadShopList(startDate, endDate);
    }

    @Override
    public Observable<BaseJson> fetchShopDetail(String shopNo, String merchantNo, String shopName,String city) {
        // All four keys go to loadShopDetail exactly as given, empty strings and nulls included.
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadShopDetail(shopNo, merchantNo, shopName, city);
    }

    @Override
    public Observable<BaseJson> fetchShopByName(String shopName, String city) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadShopByName(shopName, city);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
