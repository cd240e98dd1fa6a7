/*
 * Wraps MineService's notice endpoints for a presenter. Each method gets the MineService proxy
 * from the inherited RepositoryManager and returns its Observable unchanged, so subscribing,
 * threading and error handling stay with the caller.
 */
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
 * Every call here goes to MineService's notice list and notice action endpoints.
 */
public class NoticeListModel extends BaseModel implements MerchantInfoModel {
    /**
     * Set after construction by NoticeListModelInjector.injectGson, with application set by
     * injectApplication.
     */
    Gson gson;
    Application application;

    public NoticeListModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> readAllNotices(int groupType) {
        // This is the same request as handleNotice(null, groupType, 3): it names no single notice
        // id, uses the fixed action code 3, and is scoped only by groupType.
        return mRepositoryManager.obtainRetrofitService(MineService.class).handleNotice(null
                ,groupType,3);
    }

    @Override
    public Observable<BaseJson> fetchNoticeList(int type, int page, int pageSize,String lastTime,String keyword){
        // All five arguments go through in the same order, and lastTime and keyword are passed as
        // given.
        return mRepositoryManager.obtainRetrofitService(MineService.class).fetchNoticeList(type,page,pageSize,lastTime,keyword);
    }

    @Override
    public Observable<BaseJson> handleNotice(Integer id, Integer groupType, int action) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).handleNotice(id
        ,groupType,action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
