package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 MyAddressListPresenter 的注入构造类
public final class MyAddressListPresenterInjector
    implements x3.b_2<MyAddressListPresenter> {
  public static void injectImageLoader(MyAddressListPresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(MyAddressListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MyAddressListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MyAddressListPresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
