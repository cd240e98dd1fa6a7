/*
 * Stores the four framework services (image loader, application, RxErrorHandler, AppManager) on a
 * DataPresenter by writing its package-visible fields directly. Each static method sets one field
 * and none depends on another, so they can run in any order. Because injectMembers does nothing,
 * these statics are the only path here that fills the fields.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 DataPresenter 的注入构造类
public final class DataPresenterInjector
    implements MembersInjector<DataPresenter> {
  /**
   * Overwrites any earlier value, and a null argument is stored unchanged because nothing is
   * checked.
   */
  public static void injectImageLoader(DataPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(DataPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DataPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(DataPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(DataPresenter instance) {
  }
}
