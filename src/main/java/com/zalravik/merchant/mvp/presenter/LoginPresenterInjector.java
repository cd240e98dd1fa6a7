package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 LoginPresenter 的注入构造类
public final class LoginPresenterInjector
    implements x3.b_2<LoginPresenter> {
  public static void injectImageLoader(LoginPresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(LoginPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(LoginPresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
