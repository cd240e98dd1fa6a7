/*
 * Searches transfers through DataService.loadTransfer, forwarding the log value and the keyword
 * unchanged. The returned Observable is not subscribed, so the search runs only when the presenter
 * subscribes.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.DataService;
import app.contract.TransferModel;
import com.jess.arms.integration.RepositoryManager;

public class MerchantSearchModel extends BaseModel implements TransferModel {
    Gson gson;
    Application application;

    public MerchantSearchModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchTransfer(String log, String keyword) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadTransfer(log, keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
