/*
 * Assigns the error handler, Application, AppManager and ImageLoader of a
 * PurchaseOrderImagePresenter by writing its fields directly, and
 * PurchaseOrderImagePresenterFactory calls these static setters right after construction. Because
 * the presenter lives in another package, each field written here must be public for these
 * assignments to compile.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.PurchaseOrderImagePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class PurchaseOrderImagePresenterMembersInjector implements MembersInjector<PurchaseOrderImagePresenter> {
  @Override
  public void injectMembers(PurchaseOrderImagePresenter instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectImageLoader(PurchaseOrderImagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(PurchaseOrderImagePresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(PurchaseOrderImagePresenter instance,
      RxErrorHandler errorHandler) {
    // The target field here is errorHandler, while PurchaseOrderPresenter's injector writes
    // mErrorHandler.
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(PurchaseOrderImagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
