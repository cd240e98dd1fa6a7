package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import api.MineService;
import app.contract.RegisterModel2;
import com.jess.arms.integration.RepositoryManager;
import io.reactivex.Observable;

public class RegisterModel extends BaseModel implements RegisterModel2 {
    Gson gson;
    Application application;

    public RegisterModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseJson> registerMerchant(String inviteCode, String mobile, String password, String code, String confirmPassword) {
        // The service takes confirmPassword before code, the reverse of this method's order; keep
        // that mapping. The trailing arguments are fixed here.
        return mRepositoryManager.obtainRetrofitService(MineService.class).registerMerchant(inviteCode, mobile, password, confirmPassword, code, "", "", "", "", "");
    }

    @Override
    public Observable<BaseJson> verifyRegister(String inviteCode, String mobile) {
        // The "register" argument is fixed, so this model sends codes only for registration.
        return mRepositoryManager.obtainRetrofitService(MineService.class).verifyRegister(inviteCode, mobile, "register", "", "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
