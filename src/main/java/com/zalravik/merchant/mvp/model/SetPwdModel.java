/*
 * Serves the SmsModel contract with two one-line calls, one on OrderService with a fixed argument
 * and one on MineService for branch lookup. Each returns the service Observable as is.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import api.MineService;
import api.OrderService;
import app.contract.SmsModel;
import com.jess.arms.integration.RepositoryManager;
import io.reactivex.Observable;

public class SetPwdModel extends BaseModel implements SmsModel {
    Gson gson;
    Application application;

    public SetPwdModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchCityList() {

        // Takes nothing from the caller and sends the fixed string "updatePayPassword" to
        // OrderService.updatePassword.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).updatePassword("updatePayPassword");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> fetchBranchList(String bankName, String fullAddress) {
        // bankName and fullAddress go through unchanged and in the same order.
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchBranchList(bankName, fullAddress);
    }
}
