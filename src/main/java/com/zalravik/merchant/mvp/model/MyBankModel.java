/*
 * Reads bank status and bank detail through BankService. Neither call takes arguments, and each
 * returns BankService's Observable unchanged for the presenter to subscribe to.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.BankService;
import app.contract.ProfileModel;
import com.jess.arms.integration.RepositoryManager;

public class MyBankModel extends BaseModel implements ProfileModel {
    Gson gson;
    Application application;

    public MyBankModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchStatus() {
        return mRepositoryManager.obtainRetrofitService(BankService.class)
                .loadStatus();
    }

    @Override
    public Observable<BaseJson> fetchDetail() {
        return mRepositoryManager.obtainRetrofitService(BankService.class)
                .loadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
