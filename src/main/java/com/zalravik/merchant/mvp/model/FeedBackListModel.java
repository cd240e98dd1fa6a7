/*
 * Fetches statistics for a date range through MineService.loadList, passing the int start and end
 * dates unchanged. Nothing is sent until the returned Observable is subscribed.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import app.contract.StatisticsModel;
import com.jess.arms.integration.RepositoryManager;

public class FeedBackListModel extends BaseModel implements StatisticsModel {
    Gson gson;
    Application application;

    public FeedBackListModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchStatistics(int startDate, int endDate) {
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .loadList(startDate, endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
