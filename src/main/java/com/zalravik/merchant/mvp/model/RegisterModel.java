package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import api.MineService;
import contract.IRegisterModel;
import integration.RepositoryManager;
import io.reactivex.Observable;

public class RegisterModel extends BaseModel implements IRegisterModel {
    Gson gson;
    Application application;

    public RegisterModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseJson> registerMerchant(String mobile, String loginPwd, String agentNo, String code, String recommended) {
        // The service takes recommended before code, the reverse of this method's order; keep that
        // mapping. The trailing arguments are fixed here.
        return mRepositoryManager.obtainRetrofitService(MineService.class).registerMerchant(mobile, loginPwd, agentNo, recommended, code, "", "", "", "", "");
    }

    @Override
    public Observable<BaseJson> verifyRegister(String mobile, String verifyCode) {
        // The "register" argument is fixed, so this model verifies codes only for registration.
        return mRepositoryManager.obtainRetrofitService(MineService.class).verifyRegister(mobile, verifyCode, "register", "", "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
