/*
 * Creates FeedBackDetailPresenter objects from six stored providers, producing a new presenter on
 * every get(). get() forwards the providers to the static newInstance. newInstance resolves the
 * CommonModel and CommonView into constructor arguments and then sets the remaining four members
 * through FeedBackDetailPresenterMembersInjector. Only the providers persist in the factory;
 * nothing resolved is cached.
 */
package app.di4;

import android.app.Application;

import app.contract.CommonModel;
import app.contract.CommonView;

import com.zalravik.merchant.mvp.presenter.FeedBackDetailPresenter;
import com.zalravik.merchant.mvp.presenter.FeedBackDetailPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class FeedBackDetailPresenterFactory implements Factory<FeedBackDetailPresenter> {
  private final Provider<CommonModel> modelProvider;

  /**
   * Supplies the CommonView passed as the presenter's second constructor argument.
   */
  private final Provider<CommonView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public FeedBackDetailPresenterFactory(
      Provider<CommonModel> modelProvider,
      Provider<CommonView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Stored without any check; a null provider is noticed only when newInstance calls get() on
    // it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public FeedBackDetailPresenter get() {
    // The providers are handed on unresolved, so their values are fetched freshly on each call
    // rather than once at factory creation.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static FeedBackDetailPresenterFactory create(
      Provider<CommonModel> modelProvider,
      Provider<CommonView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // A thin wrapper over the constructor; repeated calls produce independent factories.
    return new FeedBackDetailPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static FeedBackDetailPresenter newInstance(
        Provider<CommonModel> modelProvider,
        Provider<CommonView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // Construction comes first because the injector methods need an instance to write into.
    FeedBackDetailPresenter instance = new FeedBackDetailPresenter(modelProvider.get(), repositoryProvider.get());
    // Each of the four providers is asked exactly once. An exception from any of them abandons the
    // half-built presenter and propagates to the caller of get().
    FeedBackDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    FeedBackDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
