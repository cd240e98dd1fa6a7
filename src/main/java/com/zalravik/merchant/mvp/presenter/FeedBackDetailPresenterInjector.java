package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 FeedBackDetailPresenter 的注入构造类
public final class FeedBackDetailPresenterInjector
    implements x3.b_2<FeedBackDetailPresenter> {
  public static void injectImageLoader(FeedBackDetailPresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(FeedBackDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackDetailPresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
