package app.di4;

import android.app.Application;

import app.contract.SignatureLandscapeContract;
import app.contract.SignatureLandscapeView;

import com.zalravik.merchant.mvp.presenter.SignatureLandscapePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a SignatureLandscapePresenter. The SignatureLandscapeView held in repositoryProvider is
 * passed as the second constructor argument, and the injector in this package sets the remaining
 * fields.
 */
public final class SignatureLandscapePresenterFactory implements b_2<SignatureLandscapePresenter> {
  private final a_2<SignatureLandscapeContract> modelProvider;

  private final a_2<SignatureLandscapeView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Holds the references only. Every get() is deferred until a presenter is built, so each build
   * sees current values.
   */
  public SignatureLandscapePresenterFactory(
      a_2<SignatureLandscapeContract> modelProvider,
      a_2<SignatureLandscapeView> repositoryProvider,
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
  public SignatureLandscapePresenter get() {
    // Yields a distinct presenter per call, because all work happens in newInstance and nothing is
    // stored.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureLandscapePresenterFactory create(
      a_2<SignatureLandscapeContract> modelProvider,
      a_2<SignatureLandscapeView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new SignatureLandscapePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureLandscapePresenter newInstance(
        a_2<SignatureLandscapeContract> modelProvider,
        a_2<SignatureLandscapeView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // Each get() runs exactly once per build, in argument order: model and view first, then error
    // handler, application, app manager and image loader. If any of them throws, the presenter is
    // dropped.
    SignatureLandscapePresenter instance = new SignatureLandscapePresenter(modelProvider.get(), repositoryProvider.get());
    SignatureLandscapePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SignatureLandscapePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SignatureLandscapePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SignatureLandscapePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
