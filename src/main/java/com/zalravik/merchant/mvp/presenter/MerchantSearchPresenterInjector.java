package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 MerchantSearchPresenter 的注入构造类
public final class MerchantSearchPresenterInjector
    implements x3.b_2<MerchantSearchPresenter> {
  public static void injectImageLoader(MerchantSearchPresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(MerchantSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MerchantSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MerchantSearchPresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
