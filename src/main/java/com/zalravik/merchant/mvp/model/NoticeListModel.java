package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import api.MineService;
import app.contract.MerchantInfoModel;
import com.jess.arms.integration.RepositoryManager;
import io.reactivex.Observable;

/**
 * Despite the class name, every call here goes to MineService's merchant list and count endpoints.
 */
public class NoticeListModel extends BaseModel implements MerchantInfoModel {
    /**
     * Set after construction by NoticeListModelInjector, so it is null inside the constructor.
     */
    Gson gson;
    Application application;

    public NoticeListModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchMerchantInfo(int status) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchMerchantCount(null
                ,status,3);
    }

    @Override
    public Observable<BaseJson> fetchMerchantList(int page, int pageSize, int status,String merchantName,String date){
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchMerchantList(page,pageSize,status,merchantName,date);
    }

    @Override
    public Observable<BaseJson> fetchMerchantCount(Integer page, Integer pageSize, int status) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchMerchantCount(page
        ,pageSize,status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
