/*
 * Creates a new presenter on each get() call from six providers kept in final fields. get()
 * forwards the providers, unresolved, to the static newInstance. newInstance asks each provider
 * once, constructs the object from the first two, then fills in the error handler, Application,
 * AppManager and ImageLoader in that order. Nothing but the providers survives between calls, so
 * presenters from separate calls are distinct objects.
 */
package app.di4;

import android.app.Application;

import app.contract.SignatureVerticalView;
import app.contract.SignatureVerticalContract;

import com.zalravik.merchant.mvp.presenter.SignatureVerticalPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

/**
 * Builds a SignatureVerticalPresenter. The SignatureVerticalView held in repositoryProvider is its
 * second constructor argument, and the fields are set through the injector in this package.
 */
public final class SignatureVerticalPresenterFactory implements Factory<SignatureVerticalPresenter> {
  /**
   * Supplies the SignatureVerticalContract used as the first constructor argument.
   */
  private final Provider<SignatureVerticalContract> modelProvider;

  private final Provider<SignatureVerticalView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SignatureVerticalPresenterFactory(
      Provider<SignatureVerticalContract> modelProvider,
      Provider<SignatureVerticalView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Stored unchecked; a null provider causes a NullPointerException only when newInstance calls
    // it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SignatureVerticalPresenter get() {
    // Because resolution happens here on every call and not at factory creation, later calls see
    // whatever the providers return at that moment.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureVerticalPresenterFactory create(
      Provider<SignatureVerticalContract> modelProvider,
      Provider<SignatureVerticalView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Equivalent to the constructor; every call gives a fresh, independent factory.
    return new SignatureVerticalPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SignatureVerticalPresenter newInstance(
        Provider<SignatureVerticalContract> modelProvider,
        Provider<SignatureVerticalView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // Construction precedes injection because the setters need an existing object to write into.
    SignatureVerticalPresenter instance = new SignatureVerticalPresenter(modelProvider.get(), repositoryProvider.get());
    // Each setter assigns directly with no null check. An exception from any of these providers
    // abandons the half-built presenter and propagates from get().
    SignatureVerticalPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SignatureVerticalPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SignatureVerticalPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SignatureVerticalPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
