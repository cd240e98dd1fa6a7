package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 NoticeListPagePresenter 的注入构造类
public final class NoticeListPagePresenterInjector
    implements x3.b_2<NoticeListPagePresenter> {
  public static void injectImageLoader(NoticeListPagePresenter instance, z1.d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(NoticeListPagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(NoticeListPagePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(NoticeListPagePresenter instance, w1.c_2 appManager) {
    instance.appManager = appManager;
  }
}
