/*
 * A model for a merchant-choice screen that meets BaseApiModel with no calls of its own; onDestroy
 * only passes teardown on to BaseModel.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.contract.BaseApiModel;
import com.jess.arms.integration.RepositoryManager;

public class DYAddMerchantChoiceModel extends BaseModel implements BaseApiModel {
    Gson gson;
    Application application;

    public DYAddMerchantChoiceModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
