package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 MinePresenter 的注入构造类
public final class MinePresenterInjector
    implements x3.b_2<MinePresenter> {
  public static void injectImageLoader(MinePresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(MinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MinePresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
