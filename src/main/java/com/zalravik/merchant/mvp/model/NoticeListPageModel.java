package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import api.MineService;
import app.contract.SettingsModel;
import com.jess.arms.integration.RepositoryManager;
import io.reactivex.Observable;

/**
 * Despite the SettingsModel method names, both calls reach MineService's merchant list and count
 * endpoints.
 */
public class NoticeListPageModel extends BaseModel implements SettingsModel {
    Gson gson;
    Application application;

    public NoticeListPageModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchSettings(int page, int pageSize, int status,String merchantName,String date){
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchMerchantList(page,pageSize,status,merchantName,date);
    }

    @Override
    public Observable<BaseJson> saveSettings( Integer page, Integer pageSize, int status) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchMerchantCount(page,pageSize,status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
