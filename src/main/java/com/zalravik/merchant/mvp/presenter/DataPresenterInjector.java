package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 DataPresenter 的注入构造类
public final class DataPresenterInjector
    implements x3.b_2<DataPresenter> {
  public static void injectImageLoader(DataPresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(DataPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(DataPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(DataPresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
