package app.di4;

import android.app.Application;

import app.contract.LogoutModel;
import app.contract.UserView;

import com.zalravik.merchant.mvp.presenter.SettingPresenter;
import com.zalravik.merchant.mvp.presenter.SettingPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a SettingPresenter. The UserView held in repositoryProvider becomes the second
 * constructor argument, next to the LogoutModel.
 */
public final class SettingPresenterFactory implements b_2<SettingPresenter> {
  private final a_2<LogoutModel> modelProvider;

  private final a_2<UserView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Keeps the six references as given. No get() runs here, so every value is resolved later, once
   * per built presenter.
   */
  public SettingPresenterFactory(
      a_2<LogoutModel> modelProvider,
      a_2<UserView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SettingPresenter get() {
    // Each call goes through newInstance and yields a fresh presenter. No instance is kept between
    // calls.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SettingPresenterFactory create(
      a_2<LogoutModel> modelProvider,
      a_2<UserView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new SettingPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SettingPresenter newInstance(
        a_2<LogoutModel> modelProvider,
        a_2<UserView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // Constructor arguments come first, then four direct field writes in a fixed order. The
    // constructor therefore sees those fields still unset by this factory.
    SettingPresenter instance = new SettingPresenter(modelProvider.get(), repositoryProvider.get());
    SettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
