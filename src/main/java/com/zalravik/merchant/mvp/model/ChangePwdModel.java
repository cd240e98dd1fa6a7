/*
 * Backs a profile-edit contract through two services. Bank branches are looked up in MineService
 * by branch text and city code. A verification code request for the "updatepassword" scene goes to
 * UserService.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import api.UserService;
import app.contract.ProfileEditModel;
import com.jess.arms.integration.RepositoryManager;

public class ChangePwdModel extends BaseModel implements ProfileEditModel {
    Gson gson;
    Application application;

    public ChangePwdModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchBankBranches(String bankBranch, String cityCode) {
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .loadBranches(bankBranch, cityCode);
    }

    @Override
    public Observable<BaseJson> fetchBankList() {
        // This calls getVerifyCode with the fixed scene "updatepassword", so the reply is whatever
        // that endpoint returns.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode("updatepassword");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
