/*
 * Supplies OrderListModel's order calls through OrderService: a detail lookup from a caller string
 * and an order list with no parameters. Each is returned as the service Observable.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import api.OrderService;
import app.contract.OrderListModel;
import com.jess.arms.integration.RepositoryManager;
import io.reactivex.Observable;

public class SplashModel extends BaseModel implements OrderListModel {

    Gson gson;
    Application application;
    /**
     * BaseModel keeps the RepositoryManager as mRepositoryManager, which both calls use.
     */
    public SplashModel(RepositoryManager repositoryManager) { super(repositoryManager); }
    @Override
    public Observable<BaseJson> fetchOrderDetail(String postData) {
        // The second service argument is always 0 here, so callers can't set it. postData is
        // passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).fetchOrderDetail(postData,0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> fetchOrders() {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).fetchOrders();
    }
}
