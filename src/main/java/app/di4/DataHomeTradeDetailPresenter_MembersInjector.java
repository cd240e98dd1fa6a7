package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.DataHomeTradeDetailPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import x3.b_2;

import z1.d_2;

/**
 * Static setters only. Each writes one field directly with no null check, so a null argument
 * overwrites the field. The fields must stay public because the presenter lives in another
 * package.
 */
public final class DataHomeTradeDetailPresenter_MembersInjector implements b_2<DataHomeTradeDetailPresenter> {
  public static void injectImageLoader(DataHomeTradeDetailPresenter instance, d_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(DataHomeTradeDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(DataHomeTradeDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(DataHomeTradeDetailPresenter instance, c_2 appManager) {
    instance.appManager = appManager;
  }
}
