package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 MyBankPresenter 的注入构造类
public final class MyBankPresenterInjector
    implements x3.b_2<MyBankPresenter> {
  public static void injectImageLoader(MyBankPresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(MyBankPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MyBankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MyBankPresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
