package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.BindMachinePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import manager.AppManager;

import dagger.MembersInjector;

import imageloader.ImageLoader2;

/**
 * Static setters that write injected values straight into presenter fields. The presenter is in
 * another package, so those fields must be public. Each call replaces the previous value.
 */
public final class BindMachinePresenterMembersInjector implements MembersInjector<BindMachinePresenter> {
  public static void injectDataProvider(BindMachinePresenter instance, ImageLoader2 dataProvider) {
    instance.appManager = dataProvider;
  }

  public static void injectApplication(BindMachinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(BindMachinePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(BindMachinePresenter instance, AppManager appManager) {
    instance.imageLoader = appManager;
  }
}
