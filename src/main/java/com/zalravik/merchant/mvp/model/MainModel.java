/*
 * Reads device data through UserService.getUserInfo, the same endpoint AboutModel uses. The two
 * calls differ only in the key and the second argument: a saas id with 0 for device info, and a QR
 * code number with 2 for device status.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.UserService;
import app.contract.DeviceModel;
import com.jess.arms.integration.RepositoryManager;

public class MainModel extends BaseModel implements DeviceModel {
    Gson gson;
    Application application;

    public MainModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchDeviceInfo(String saasId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(saasId, 0);
    }

    @Override
    public Observable<BaseJson> fetchDeviceStatus(String qrCodeNum) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(qrCodeNum, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
