package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 HomePresenter 的注入构造类
public final class HomePresenterInjector
    implements x3.b_2<HomePresenter> {
  public static void injectImageLoader(HomePresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(HomePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(HomePresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
