package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import api.UserService;
import app.contract.VerifyModel;
import com.jess.arms.integration.RepositoryManager;

public class ChangePhoneModel extends BaseModel implements VerifyModel {
    Gson gson;
    Application application;

    public ChangePhoneModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> sendSmsCode(String code, String oldMobile, String newMobile) {
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .sendSms(code, oldMobile, newMobile);
    }

    /**
     * Sends the code for the fixed scene "changeMobile" to the new number; the session token stands
     * in the mobile slot to name the account.
     */
    @Override
    public Observable<BaseJson> checkSmsCode(String token, String newMobile) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .sendVerifyCode(token, "changeMobile", newMobile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
