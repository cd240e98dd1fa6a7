/*
 * Drives a merchant application through DataService: it submits the application, uploads images or
 * files, saves the body of each step and reads back the result. uploadImage signs generic uploads
 * with a token built from a timestamp, while two type codes go to a separate image endpoint
 * without that token.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

import api.DataService;
import app.contract.ApplyModel;
import navigation.PasswordUtils;
import com.jess.arms.integration.RepositoryManager;
import utils.Logger;

public class DYAddMerchantModel extends BaseModel implements ApplyModel {
    Gson gson;
    Application application;

    public DYAddMerchantModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitApplication(String applyId, String address, String bankAccount, String bankAccountName, String bankArea, String bankCard, String bankName, String branchName, Integer city, Integer cityId, Integer credentialEnd, Integer credentialStart, String remark, Integer province, Integer shopHaveAligner, Integer shopHavePos, Integer shopType, String shopName) {
        // credentialStart is unboxed before the check, so a null here throws instead of being sent
        // as null. The other Integer fields pass through as they are, nulls included.
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .submitApplication(applyId, address, bankAccount, bankAccountName, bankArea, bankCard, bankName, branchName, city, cityId, credentialEnd,
                        // -1 stands for "not set" and is sent as null
                        credentialStart.intValue() == -1 ? null : credentialStart,
                        remark, province, shopHaveAligner, shopHavePos, shopType, shopName);
    }

    @Override
    public Observable<BaseJson> uploadImage(String input, int type) {
        Logger.log(">>>>>>>>>>>>>>>>>>>>>   " + input);
        // One timestamp feeds both the signature and the request, so the signed string matches the
        // value sent; for example 12345 gives "timestamp=12345&clientFlag=android".
        String timestamp = String.valueOf(System.currentTimeMillis());
        String temp = "timestamp=" + timestamp + "&clientFlag=android";
        // The token is the MD5 of the MD5 of that string with a fixed salt appended; only the
        // uploadFile branch at the end sends it.
        String token = PasswordUtils.md5(PasswordUtils.md5(temp) + "YOUR_SIGN_SALT");

        Integer uploadType = Integer.valueOf(2);
        // Types 9528 and 9529 skip the signature and send the image with upload type 2 and the tag
        // "face" or "back"; any other type falls through to uploadFile.
        if (type == 9528) {
            return mRepositoryManager.obtainRetrofitService(DataService.class)
                    .uploadImage(input, uploadType, "face");
        }
        if (type == 9529) {
            return mRepositoryManager.obtainRetrofitService(DataService.class)
                    .uploadImage(input, uploadType, "back");
        }
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .uploadFile(input, timestamp, "android", token);

    }

    @Override
    public Observable<BaseJson> fetchApplyResult() {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadApplyResult();
    }

    @Override
    public Observable<BaseJson> saveApplyStep(int step, String body) {
        return mRepositoryManager.obtainRetrofitService(DataService.class)
                .loadApplyStep(step, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
