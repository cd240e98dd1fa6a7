/*
 * Writes four framework objects straight into FeedBackDetailPresenter's fields (imageLoader,
 * application, errorHandler, appManager) through static methods. The writes are direct
 * assignments, so those fields must be visible from this package. No field is set unless a
 * component calls these methods. Each method writes its own field, so the order of calls does not
 * matter, and a null argument is simply stored.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 FeedBackDetailPresenter 的注入构造类
public final class FeedBackDetailPresenterMembersInjector
    implements MembersInjector<FeedBackDetailPresenter> {
  public static void injectImageLoader(FeedBackDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(FeedBackDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(FeedBackDetailPresenter instance) {
  }
}
