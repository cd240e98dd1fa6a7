package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//此类为 ForgetPwdPresenter 的注入构造类
public final class ForgetPwdPresenterInjector
    implements x3.b_2<ForgetPwdPresenter> {
  public static void injectImageLoader(ForgetPwdPresenter instance, z1.d_2 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(ForgetPwdPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(ForgetPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(ForgetPwdPresenter instance, w1.c_2 appManager) {
    instance.mAppComponent = appManager;
  }
}
