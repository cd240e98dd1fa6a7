/*
 * Backs a password-reset flow in two calls. loginWithCode sends the phone and code to
 * UserService.sendForgetCode under the scene "forgetPassword". loginWithPassword sends a token,
 * the new password and a device number to MineService.loginByPassword.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import api.UserService;
import app.contract.LoginModel2;
import com.jess.arms.integration.RepositoryManager;

public class ForgetPwdModel extends BaseModel implements LoginModel2 {
    Gson gson;
    Application application;


    public ForgetPwdModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loginWithCode(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendForgetCode(phone, "forgetPassword", code);
    }

    @Override
    public Observable<BaseJson> loginWithPassword(String token, String password, String deviceNo) {
        // The token is used as the caller passes it, because this model keeps no state between the
        // two calls.
        return mRepositoryManager.obtainRetrofitService(MineService.class).loginByPassword(token, password, deviceNo);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
