/*
 * Fetches a summary and a filtered set of feedback records through MineService, each returned as
 * an unsubscribed Observable of BaseJson.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import app.contract.OrderModel;
import com.jess.arms.integration.RepositoryManager;

public class FeedBackModel extends BaseModel implements OrderModel {
    Gson gson;
    Application application;

    public FeedBackModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchSummary() {
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .loadSummary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> fetchRecords(int startDate, String endDate, String shopNum) {
        // startDate is an int but endDate is a String; both go through unchanged together with
        // shopNum.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .loadFeedBackRecords(startDate, endDate, shopNum);
    }
}
