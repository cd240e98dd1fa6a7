/*
 * A presenter with no requests of its own: it holds four dependencies set from this package, and
 * its onDestroy runs only the base teardown without clearing any of them.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import app.contract.EmptyCacheModel;
import app.contract.EmptyUserView;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UpdatePresenter extends BasePresenter<EmptyCacheModel, EmptyUserView> {
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public UpdatePresenter(EmptyCacheModel model, EmptyUserView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
