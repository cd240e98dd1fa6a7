package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 FeedBackListPresenter 的注入构造类
public final class FeedBackListPresenterInjector
    implements x3.b_2<FeedBackListPresenter> {
  public static void injectImageLoader(FeedBackListPresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(FeedBackListPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackListPresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
