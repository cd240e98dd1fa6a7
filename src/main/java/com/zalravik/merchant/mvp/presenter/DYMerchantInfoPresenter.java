/*
 * Binds an EmptyListModel to an EmptyInfoView and declares no requests; onDestroy only forwards to
 * BasePresenter, so what it does comes from that base class.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.EmptyInfoView;
import app.contract.EmptyListModel;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DYMerchantInfoPresenter extends BasePresenter<EmptyListModel, EmptyInfoView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public DYMerchantInfoPresenter(EmptyListModel model, EmptyInfoView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
