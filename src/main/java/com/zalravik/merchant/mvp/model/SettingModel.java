/*
 * Fetches a profile from MineService for the LogoutModel contract, either with no arguments or by
 * a token the caller supplies. Results come back as unmapped Observables.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import api.MineService;
import app.contract.LogoutModel;
import com.jess.arms.integration.RepositoryManager;
import io.reactivex.Observable;

public class SettingModel extends BaseModel implements LogoutModel {
    Gson gson;
    Application application;

    public SettingModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseJson> fetchProfileInfo() {

        // Takes no arguments, so this model adds nothing to the request.
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchProfileInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> fetchProfileByNo(String token) {
        // The token goes to MineService.fetchProfileByNo unchanged, with no null or empty check
        // here.
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchProfileByNo(token);
    }
}
