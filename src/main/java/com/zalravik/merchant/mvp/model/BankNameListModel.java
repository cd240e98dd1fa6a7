package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.BankService;
import api.DataService;
import app.contract.AccountModel;
import com.jess.arms.integration.RepositoryManager;

/**
 * Loads account data from two services: the account itself from BankService, and from DataService
 * an account list for one shop over a date range plus an account summary. Each call only builds an
 * Observable; the presenter subscribes and handles the BaseJson.
 */
public class BankNameListModel extends BaseModel implements AccountModel {
    Gson gson;
    Application application;

    public BankNameListModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchAccount() {
        return mRepositoryManager.obtainRetrofitService(BankService.class)
                .loadAccount();
    }

    @Override
    public Observable<BaseJson> fetchAccountList(int startDate, int endDate, String shopNum) {
        // The start and end dates are plain ints and are sent as given, and shopNum picks the
        // shop.
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadAccountList(startDate, endDate, shopNum);
    }

    @Override
    public Observable<BaseJson> fetchAccountSummary() {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadAccountSummary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
