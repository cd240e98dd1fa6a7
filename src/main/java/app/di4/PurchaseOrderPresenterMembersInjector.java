/*
 * Sets the error handler, Application, AppManager and ImageLoader of a PurchaseOrderPresenter by
 * direct field writes, and PurchaseOrderPresenterFactory calls these static methods right after
 * construction. The presenter is in another package, so the fields written here must stay public.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.PurchaseOrderPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class PurchaseOrderPresenterMembersInjector implements MembersInjector<PurchaseOrderPresenter> {
  @Override
  public void injectMembers(PurchaseOrderPresenter instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectImageLoader(PurchaseOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(PurchaseOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(PurchaseOrderPresenter instance,
      RxErrorHandler errorHandler) {
    // Writes mErrorHandler, not errorHandler; renaming that presenter field requires changing this
    // line.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(PurchaseOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
