package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.SignatureVerticalPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import x3.b_2;

import z1.d_2;

/**
 * Direct field writes with no null check, so a null argument replaces the field's value. The
 * presenter keeps these fields public because it is in another package.
 */
public final class SignatureVerticalPresenter_MembersInjector implements b_2<SignatureVerticalPresenter> {
  public static void injectImageLoader(SignatureVerticalPresenter instance, d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(SignatureVerticalPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(SignatureVerticalPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(SignatureVerticalPresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
}
