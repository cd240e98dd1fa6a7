/*
 * Reads wallet data through MineService: the balance, and the records for one QR code number. Both
 * methods forward their arguments unchanged and return an Observable that sends nothing until it
 * is subscribed.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import app.contract.WalletModel;
import com.jess.arms.integration.RepositoryManager;

public class MyAddressListModel extends BaseModel implements WalletModel {
    Gson gson;
    Application application;

    public MyAddressListModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchWalletBalance() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).loadBalance();
    }

    @Override
    public Observable<BaseJson> fetchWalletRecords(String qrCodeNum) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).loadRecords(qrCodeNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
