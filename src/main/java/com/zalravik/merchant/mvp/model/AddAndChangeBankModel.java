/*
 * Saves a bank account through MineService.saveBank, forwarding all ten fields (bank id and name,
 * account number and holder, type, province, city and area codes, branch and phone) in the order
 * the caller gives them.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import app.contract.AddAndChangeBankModel2;
import com.jess.arms.integration.RepositoryManager;

public class AddAndChangeBankModel extends BaseModel implements AddAndChangeBankModel2 {
    Gson gson;
    Application application;

    public AddAndChangeBankModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> saveBank(String bankId, String bankName, String accNo, String accName, int type, int provCode, int cityCode, int areaCode, String branch, String phone) {
        // The argument order must match saveBank exactly, because several neighbouring parameters
        // share a type and a swap would still compile.
        return mRepositoryManager.obtainRetrofitService(MineService.class).saveBank(bankId, bankName, accNo, accName, type, provCode, cityCode, areaCode, branch, phone);
    }
}
