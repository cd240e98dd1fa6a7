/*
 * A model for a merchant-info screen that meets EmptyListModel with no calls of its own; onDestroy
 * only passes teardown on to BaseModel.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.contract.EmptyListModel;
import com.jess.arms.integration.RepositoryManager;

public class DYMerchantInfoModel extends BaseModel implements EmptyListModel {
    Gson gson;
    Application application;

    public DYMerchantInfoModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
