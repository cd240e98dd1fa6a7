/*
 * Supplies the home screen from three services: the home payload from UserService, the latest
 * notice and the banner from MineService, and general data from DataService. The calls are
 * independent of each other, so a presenter may subscribe to them in any order or all at once.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.DataService;
import api.MineService;
import api.UserService;
import app.contract.HomeModel2;
import com.jess.arms.integration.RepositoryManager;

public class HomeModel extends BaseModel implements HomeModel2 {
    Gson gson;
    Application application;

    public HomeModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchHome() {
        // The fixed argument 1 is sent with every home request.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getHome(1);
    }

    /**
     * The latest notice for the home notice line (read as HomeReadNoticeBean).
     */
    @Override
    public Observable<BaseJson> fetchNoticeCount() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).loadLatestNotice();
    }

    @Override
    public Observable<BaseJson> fetchBanner() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).loadBanner();
    }

    @Override
    public Observable<BaseJson> getData() {
        // getData takes no filters and returns DataService.loadData unchanged.
        return mRepositoryManager.obtainRetrofitService(DataService.class).loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
