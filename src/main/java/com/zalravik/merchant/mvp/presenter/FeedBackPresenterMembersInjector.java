/*
 * Writes four framework objects straight into FeedBackPresenter's fields through static methods:
 * mImageLoader, mApplication and mErrorHandler, with the AppManager going into mAppComponent.
 * These are direct assignments, so the fields must be visible from this package. Nothing is set
 * until a component calls the methods. Each writes a separate field, so their order is free.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 FeedBackPresenter 的注入构造类
public final class FeedBackPresenterMembersInjector
    implements MembersInjector<FeedBackPresenter> {
  public static void injectImageLoader(FeedBackPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(FeedBackPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(FeedBackPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(FeedBackPresenter instance, AppManager appManager) {
    instance.mAppComponent = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(FeedBackPresenter instance) {
  }
}
