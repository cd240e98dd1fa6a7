/*
 * Writes four framework objects into NoticeListPagePresenter's fields imageLoader, application,
 * errorHandler and appManager through static methods. These are direct assignments, so the fields
 * need package visibility. A presenter keeps null fields until a component calls each method. Each
 * call touches one field, so the four may run in any order.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 NoticeListPagePresenter 的注入构造类
public final class NoticeListPagePresenterMembersInjector
    implements MembersInjector<NoticeListPagePresenter> {
  public static void injectImageLoader(NoticeListPagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(NoticeListPagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(NoticeListPagePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(NoticeListPagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(NoticeListPagePresenter instance) {
  }
}
