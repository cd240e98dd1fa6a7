/*
 * Binds a BaseApiModel to a PlaceholderView and declares no requests of its own; onDestroy only
 * forwards to BasePresenter, so what it does comes from that base class.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.BaseApiModel;
import app.contract.PlaceholderView;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DYAddMerchantChoicePresenter extends BasePresenter<BaseApiModel, PlaceholderView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public DYAddMerchantChoicePresenter(BaseApiModel model, PlaceholderView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
