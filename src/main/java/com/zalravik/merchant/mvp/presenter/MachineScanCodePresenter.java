/*
 * Binds an EmptyApiModel to an EmptyDetailView through BasePresenter and defines no requests or
 * view updates of its own.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import app.contract.EmptyApiModel;
import app.contract.EmptyDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 机具扫码
 *
 * ================================================
 */
public class MachineScanCodePresenter extends BasePresenter<EmptyApiModel, EmptyDetailView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppComponent;


    @Override
    public void onDestroy() {
        // Only delegates to BasePresenter; unlike the other presenters, this one does not clear
        // its fields.
        super.onDestroy();
    }

    public MachineScanCodePresenter(EmptyApiModel model, EmptyDetailView view) {
        super(model, view);
    }
}
