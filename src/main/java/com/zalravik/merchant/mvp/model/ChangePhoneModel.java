package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import api.UserService;
import app.contract.VerifyModel;
import com.jess.arms.integration.IRepositoryManager;

public class ChangePhoneModel extends BaseModel implements VerifyModel {
    Gson gson;
    Application application;

    public ChangePhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> sendSmsCode(String phone, String code, String type) {
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .sendSms(phone, code, type);
    }

    /**
     * Verification always uses the fixed scene "changeMobile", while sendSmsCode passes its type
     * argument through unchanged.
     */
    @Override
    public Observable<BaseJson> checkSmsCode(String token, String code) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .sendVerifyCode(token, "changeMobile", code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
