package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import image.ImageLoadingService;

import injection.FieldInjector;

import manager.AppStateManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the presenter's package-private fields directly, so this class must
 * stay in the presenter's package. Values are stored as given.
 */
public final class SetPwdPresenterMembersInjector implements FieldInjector<SetPwdPresenter> {
  public static void injectImageLoader(SetPwdPresenter instance, ImageLoadingService imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(SetPwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SetPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SetPwdPresenter instance, AppStateManager appManager) {
    instance.appManager = appManager;
  }
}
