package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 MainPresenter 的注入构造类
public final class MainPresenterInjector
    implements x3.b_2<MainPresenter> {
  public static void injectImageLoader(MainPresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MainPresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
