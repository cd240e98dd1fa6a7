/*
 * Fetches the profile for an about screen through UserService.getUserInfo, passing the installed
 * app's version name and 0. The request only goes out once the returned Observable is subscribed.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.UserService;
import app.contract.AuthModel;
import com.jess.arms.integration.RepositoryManager;

public class AboutModel extends BaseModel implements AuthModel {
    Gson gson;
    Application application;

    public AboutModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchProfile() {
        // The version name comes from the utilcode library's AppUtils at the moment of the call.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(com.blankj.utilcode.util.AppUtils.getAppVersionName(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
