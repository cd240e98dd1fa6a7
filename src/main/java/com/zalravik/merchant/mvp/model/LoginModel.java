/*
 * Backs login: it requests SMS codes for login or for a device check, loads the user record from
 * MineService, and logs in with the mobile, password, code and five extra values.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import api.UserService;
import app.contract.BankModel;
import com.jess.arms.integration.RepositoryManager;

public class LoginModel extends BaseModel implements BankModel {
    Gson gson;
    Application application;

    public LoginModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The login code and the device-check code both text the phone through sendVerifyCode with an
     * empty code and differ only in the scene "login" or "deviceAuth".
     */
    @Override
    public Observable<BaseJson> sendLoginCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVerifyCode(phone, "login", "");
    }

    @Override
    public Observable<BaseJson> sendDeviceAuthCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVerifyCode(phone, "deviceAuth", "");
    }

    @Override
    public Observable<BaseJson> fetchUserInfo() {
        // This is the same MineService.load call that MineModel.clearCache makes.
        return mRepositoryManager.obtainRetrofitService(MineService.class).load();
    }

    @Override
    public Observable<BaseJson> login(String mobile, String password, String code, String ext1, String ext2, String ext3, String ext4, String ext5, String unsent) {
        // MineService.login receives the mobile first, then the code, then the password, then ext1
        // to ext5, so the code and the password change places compared with this method's
        // parameters.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .login(mobile, code, password, ext1, ext2, ext3, ext4, ext5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
