/*
 * Writes four framework objects into MyBankPresenter's fields imageLoader, application,
 * errorHandler and appManager through static methods. These are plain assignments, so the fields
 * must be reachable from this package. Nothing is set unless a component calls the methods. Each
 * writes a separate field, so the order of the calls does not matter.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 MyBankPresenter 的注入构造类
public final class MyBankPresenterMembersInjector
    implements MembersInjector<MyBankPresenter> {
  public static void injectImageLoader(MyBankPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(MyBankPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MyBankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MyBankPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(MyBankPresenter instance) {
  }
}
