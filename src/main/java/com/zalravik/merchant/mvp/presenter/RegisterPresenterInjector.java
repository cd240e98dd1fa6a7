package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 RegisterPresenter 的注入构造类
public final class RegisterPresenterInjector
    implements x3.b_2<RegisterPresenter> {
  public static void injectImageLoader(RegisterPresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(RegisterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(RegisterPresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
