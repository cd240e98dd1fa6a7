/*
 * Meets ClearCacheModel with one network call: clearCache requests MineService.load, the same call
 * LoginModel.fetchUserInfo makes, and returns its reply.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.MineService;
import app.contract.ClearCacheModel;
import com.jess.arms.integration.RepositoryManager;

public class MineModel extends BaseModel implements ClearCacheModel {
    Gson gson;
    Application application;

    public MineModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> clearCache() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
