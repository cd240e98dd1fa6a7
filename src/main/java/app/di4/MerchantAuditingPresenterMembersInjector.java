package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.MerchantAuditingPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import manager.AppManager;

import dagger.MembersInjector;

import imageloader.ImageLoader2;

/**
 * Static setters that assign injected values directly to presenter fields. The presenter is in
 * another package, so those fields must be public. Each call overwrites whatever the field held.
 */
public final class MerchantAuditingPresenterMembersInjector implements MembersInjector<MerchantAuditingPresenter> {
  public static void injectDataProvider(MerchantAuditingPresenter instance,
      ImageLoader2 dataProvider) {
    instance.appManager = dataProvider;
  }

  public static void injectApplication(MerchantAuditingPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MerchantAuditingPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MerchantAuditingPresenter instance, AppManager appManager) {
    instance.imageLoader = appManager;
  }
}
