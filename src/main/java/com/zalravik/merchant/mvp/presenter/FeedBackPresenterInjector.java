package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 FeedBackPresenter 的注入构造类
public final class FeedBackPresenterInjector
    implements x3.b_2<FeedBackPresenter> {
  public static void injectImageLoader(FeedBackPresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(FeedBackPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackPresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
