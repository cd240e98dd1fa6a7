package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 MachineScanCodePresenter 的注入构造类
public final class MachineScanCodePresenterInjector
    implements x3.b_2<MachineScanCodePresenter> {
  public static void injectImageLoader(MachineScanCodePresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(MachineScanCodePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(MachineScanCodePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(MachineScanCodePresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
