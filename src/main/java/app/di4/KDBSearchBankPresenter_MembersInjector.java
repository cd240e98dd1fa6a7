package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.KDBSearchBankPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import x3.b_2;

import z1.d_2;

/**
 * Each setter writes one field directly, with no null check, so passing null clears it. The fields
 * must be public because the presenter's package differs from app.di4.
 */
public final class KDBSearchBankPresenter_MembersInjector implements b_2<KDBSearchBankPresenter> {
  public static void injectImageLoader(KDBSearchBankPresenter instance, d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(KDBSearchBankPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(KDBSearchBankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(KDBSearchBankPresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
}
