/*
 * Writes four framework objects into NoticeListPresenter's fields imageLoader, application,
 * errorHandler and appManager through static methods. These are plain assignments, so the fields
 * must be visible from this package. The fields stay null until a component calls these methods.
 * Each method sets its own field, so their order is free.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 NoticeListPresenter 的注入构造类
public final class NoticeListPresenterMembersInjector
    implements MembersInjector<NoticeListPresenter> {
  public static void injectImageLoader(NoticeListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(NoticeListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(NoticeListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(NoticeListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(NoticeListPresenter instance) {
  }
}
