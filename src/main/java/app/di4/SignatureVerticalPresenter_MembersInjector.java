/*
 * Four static setters that assign an ImageLoader, Application, RxErrorHandler or AppManager to the
 * matching field of a SignatureVerticalPresenter. The factory in this package invokes them right
 * after construction.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.SignatureVerticalPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class SignatureVerticalPresenter_MembersInjector implements MembersInjector<SignatureVerticalPresenter> {
  public static void injectImageLoader(SignatureVerticalPresenter instance, ImageLoader imageLoader) {
    // A plain store: null is accepted as is, and calling again replaces the previous value.
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(SignatureVerticalPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SignatureVerticalPresenter instance, RxErrorHandler errorHandler) {
    // The target field is mErrorHandler, the only one whose name does not match its parameter.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(SignatureVerticalPresenter instance, AppManager appManager) {
    // The setters are independent of each other, as each writes a different field.
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(SignatureVerticalPresenter instance) {
  }
}
