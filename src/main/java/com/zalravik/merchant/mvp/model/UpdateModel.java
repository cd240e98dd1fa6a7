/*
 * Makes no requests of its own. It only ties a RepositoryManager to BaseModel for the
 * EmptyCacheModel contract and passes teardown on to BaseModel.
 */
package com.zalravik.merchant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.contract.EmptyCacheModel;
import com.jess.arms.integration.RepositoryManager;

public class UpdateModel extends BaseModel implements EmptyCacheModel {
    /**
     * UpdateModelInjector's static setters fill both fields.
     */
    Gson gson;
    Application application;

    public UpdateModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
