/*
 * Stores the image loader, application, RxErrorHandler and AppManager on a MerchantSearchPresenter
 * by assigning its package-visible fields directly. The four statics are independent, so any order
 * works. injectMembers adds nothing, so a presenter built through this class holds these services
 * only after every static has been called on it.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;

//此类为 MerchantSearchPresenter 的注入构造类
public final class MerchantSearchPresenterInjector
    implements MembersInjector<MerchantSearchPresenter> {
  /**
   * Plain assignment with no null check, so a repeated call keeps only the last loader passed in.
   */
  public static void injectImageLoader(MerchantSearchPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(MerchantSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MerchantSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MerchantSearchPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(MerchantSearchPresenter instance) {
  }
}
