/*
 * Static setters that each write one dependency straight into a field of a
 * DataHomeTradeDetailPresenter. Because the fields are assigned from this package, they must be
 * reachable from it.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.DataHomeTradeDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DataHomeTradeDetailPresenter_MembersInjector implements MembersInjector<DataHomeTradeDetailPresenter> {
  public static void injectImageLoader(DataHomeTradeDetailPresenter instance, ImageLoader imageLoader) {
    // The argument is stored as given, with no null check, and any earlier value is overwritten; a
    // second call replaces the first.
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(DataHomeTradeDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DataHomeTradeDetailPresenter instance, RxErrorHandler errorHandler) {
    // The value is stored in mErrorHandler, the one field here whose name differs from its
    // parameter.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(DataHomeTradeDetailPresenter instance, AppManager appManager) {
    // Like the other setters, this can run at any time after construction and simply replaces the
    // current reference.
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(DataHomeTradeDetailPresenter instance) {
  }
}
