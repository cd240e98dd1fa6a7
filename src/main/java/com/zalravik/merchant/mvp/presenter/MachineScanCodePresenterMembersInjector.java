/*
 * Writes four framework objects into MachineScanCodePresenter through static methods:
 * mImageLoader, mApplication, mErrorHandler, and the AppManager into mAppComponent. These are
 * direct assignments, so the fields must be visible from this package. A presenter keeps null
 * fields until a component calls these methods. Each method sets a separate field, so the calls
 * can run in any order.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 MachineScanCodePresenter 的注入构造类
public final class MachineScanCodePresenterMembersInjector
    implements MembersInjector<MachineScanCodePresenter> {
  public static void injectImageLoader(MachineScanCodePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectApplication(MachineScanCodePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectErrorHandler(MachineScanCodePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(MachineScanCodePresenter instance, AppManager appManager) {
    instance.mAppComponent = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(MachineScanCodePresenter instance) {
  }
}
