package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 NoticeListPresenter 的注入构造类
public final class NoticeListPresenterInjector
    implements x3.b_2<NoticeListPresenter> {
  public static void injectImageLoader(NoticeListPresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(NoticeListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(NoticeListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(NoticeListPresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
