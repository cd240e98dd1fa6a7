/*
 * Static setters that each write one dependency into a field of a SignatureLandscapePresenter. Its
 * factory in this package calls them immediately after construction.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.SignatureLandscapePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class SignatureLandscapePresenter_MembersInjector implements MembersInjector<SignatureLandscapePresenter> {
  public static void injectImageLoader(SignatureLandscapePresenter instance, ImageLoader imageLoader) {
    // The value is stored exactly as passed, null included, and it overwrites any earlier
    // assignment.
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(SignatureLandscapePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SignatureLandscapePresenter instance, RxErrorHandler errorHandler) {
    // Stored in mErrorHandler, whose name differs from the parameter's, unlike the other three
    // fields.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(SignatureLandscapePresenter instance, AppManager appManager) {
    // Each setter touches its own field, so the call order among the four has no effect on the
    // result.
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(SignatureLandscapePresenter instance) {
  }
}
