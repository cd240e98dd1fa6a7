package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.SignatureLandscapePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import x3.b_2;

import z1.d_2;

/**
 * Static field setters with no checks. A null argument overwrites the field, and the presenter's
 * fields must be public since it lives outside app.di4.
 */
public final class SignatureLandscapePresenter_MembersInjector implements b_2<SignatureLandscapePresenter> {
  public static void injectImageLoader(SignatureLandscapePresenter instance, d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(SignatureLandscapePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SignatureLandscapePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SignatureLandscapePresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
}
