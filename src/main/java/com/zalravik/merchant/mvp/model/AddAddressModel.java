/*
 * Serves trade data through MineService: a filtered, paged trade list, paged trade statistics and
 * the detail of one trade by order number. Each method obtains the Retrofit service from the
 * repository manager and forwards its arguments unchanged, so filtering and paging are done by the
 * server.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import app.contract.TradeModel;
import com.jess.arms.integration.RepositoryManager;

public class AddAddressModel extends BaseModel implements TradeModel {
    Gson gson;
    Application application;

    public AddAddressModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchTradeList(String mobile, String start, String end, String keyword, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .loadTradeList(mobile, start, end, keyword, pageNum);
    }

    @Override
    public Observable<BaseJson> fetchTradeStats(int pageNum, String start, String end, String keyword, String qrCodeNum, int params) {
        // Unlike fetchTradeList, the page number goes first here, followed by the date range,
        // keyword, QR code number and params value.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .loadTradeStats(pageNum, start, end, keyword, qrCodeNum, params);
    }

    @Override
    public Observable<BaseJson> fetchTradeDetail(int orderNo) {
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .loadDetail(orderNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
