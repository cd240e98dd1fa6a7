/*
 * Stores the image loader, application, RxErrorHandler and AppManager on a RegisterPresenter by
 * writing its package-visible fields directly. The statics are independent of each other.
 * injectMembers performs no work, so these calls are the only way this class fills the fields.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 RegisterPresenter 的注入构造类
public final class RegisterPresenterInjector
    implements MembersInjector<RegisterPresenter> {
  /**
   * Simple field write: a later call replaces the loader, and null is accepted unchanged.
   */
  public static void injectImageLoader(RegisterPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(RegisterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(RegisterPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(RegisterPresenter instance) {
  }
}
