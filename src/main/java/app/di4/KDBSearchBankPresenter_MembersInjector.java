/*
 * Four static setters that store an ImageLoader, Application, RxErrorHandler or AppManager
 * directly into the corresponding field of a KDBSearchBankPresenter. The factory in this package
 * calls them right after construction.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.KDBSearchBankPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class KDBSearchBankPresenter_MembersInjector implements MembersInjector<KDBSearchBankPresenter> {
  public static void injectImageLoader(KDBSearchBankPresenter instance, ImageLoader imageLoader) {
    // Plain assignment: a null argument is stored as null, and a repeat call overwrites the
    // previous value.
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(KDBSearchBankPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(KDBSearchBankPresenter instance, RxErrorHandler errorHandler) {
    // The value is written to mErrorHandler, the one field named differently from its parameter.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(KDBSearchBankPresenter instance, AppManager appManager) {
    // Setter order does not matter for correctness, as each one touches a separate field.
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(KDBSearchBankPresenter instance) {
  }
}
