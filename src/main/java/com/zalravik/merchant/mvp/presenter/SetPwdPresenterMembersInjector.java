/*
 * Injects an image loader, the Application, an RxErrorHandler and an AppManager into
 * SetPwdPresenter through one static setter per field. Each setter is a bare assignment, so a null
 * argument stays null.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fields are reached directly from this package, and each setter is independent of the others.
 * SetPwdPresenter.onDestroy later nulls the errorHandler and application set here.
 */
public final class SetPwdPresenterMembersInjector implements MembersInjector<SetPwdPresenter> {
  public static void injectImageLoader(SetPwdPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(SetPwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SetPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SetPwdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(SetPwdPresenter instance) {
  }
}
