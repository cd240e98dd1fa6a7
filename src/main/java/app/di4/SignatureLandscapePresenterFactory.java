/*
 * Hands out a new SignatureLandscapePresenter on every get(), using six providers fixed at
 * construction. get() passes the providers to the static newInstance. newInstance resolves a
 * SignatureLandscapeContract and a SignatureLandscapeView for the constructor. It then assigns the
 * error handler, Application, AppManager and ImageLoader via
 * SignatureLandscapePresenter_MembersInjector, which lives in this package and is referenced
 * without an import. The factory caches nothing beyond its providers.
 */
package app.di4;

import android.app.Application;

import app.contract.SignatureLandscapeContract;
import app.contract.SignatureLandscapeView;

import com.zalravik.merchant.mvp.presenter.SignatureLandscapePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class SignatureLandscapePresenterFactory implements Factory<SignatureLandscapePresenter> {
  private final Provider<SignatureLandscapeContract> modelProvider;

  /**
   * Provides the SignatureLandscapeView that becomes the presenter's second constructor argument.
   */
  private final Provider<SignatureLandscapeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SignatureLandscapePresenterFactory(
      Provider<SignatureLandscapeContract> modelProvider,
      Provider<SignatureLandscapeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // No checks are made, so a null provider surfaces as a NullPointerException only inside
    // newInstance.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SignatureLandscapePresenter get() {
    // Providers are resolved per call, so each presenter gets whatever they return at that moment.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureLandscapePresenterFactory create(
      Provider<SignatureLandscapeContract> modelProvider,
      Provider<SignatureLandscapeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Delegates to the constructor; nothing is cached between calls.
    return new SignatureLandscapePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureLandscapePresenter newInstance(
        Provider<SignatureLandscapeContract> modelProvider,
        Provider<SignatureLandscapeView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // The constructor must run first, since the setters below write into the new object.
    SignatureLandscapePresenter instance = new SignatureLandscapePresenter(modelProvider.get(), repositoryProvider.get());
    // The four setters are direct field assignments without null checks. If a provider throws
    // partway, the instance built so far is discarded and the exception propagates.
    SignatureLandscapePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SignatureLandscapePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SignatureLandscapePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SignatureLandscapePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
