package app.di4;

import android.app.Application;

import app.contract.AppConfig;
import app.contract.SignatureVerticalContract;

import com.zalravik.merchant.mvp.presenter.SignatureVerticalPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a SignatureVerticalPresenter. The AppConfig held in repositoryProvider is its second
 * constructor argument, and the fields are set through the injector in this package.
 */
public final class SignatureVerticalPresenterFactory implements b_2<SignatureVerticalPresenter> {
  private final a_2<SignatureVerticalContract> modelProvider;

  private final a_2<AppConfig> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Only records the references. Value lookup waits until get() or newInstance builds a presenter.
   */
  public SignatureVerticalPresenterFactory(
      a_2<SignatureVerticalContract> modelProvider,
      a_2<AppConfig> repositoryProvider,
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
  public SignatureVerticalPresenter get() {
    // Delegates to newInstance, so every call produces a separate presenter and nothing is cached
    // here.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureVerticalPresenterFactory create(
      a_2<SignatureVerticalContract> modelProvider,
      a_2<AppConfig> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new SignatureVerticalPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureVerticalPresenter newInstance(
        a_2<SignatureVerticalContract> modelProvider,
        a_2<AppConfig> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // Constructor arguments are fetched and used first. The four field writes follow in a fixed
    // order, so they are unset during construction. If any get() throws, the build stops and the
    // partly set instance is discarded.
    SignatureVerticalPresenter instance = new SignatureVerticalPresenter(modelProvider.get(), repositoryProvider.get());
    SignatureVerticalPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SignatureVerticalPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SignatureVerticalPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SignatureVerticalPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
