/*
 * Yields a new KDBSearchBankPresenter on each get(), drawing from six providers supplied at
 * construction. get() forwards the providers to the static newInstance, which resolves the
 * SearchBankContract and SearchBankView for the constructor. newInstance then sets the other four
 * members using KDBSearchBankPresenter_MembersInjector, which sits in this same package and so
 * needs no import. The providers are the factory's only state.
 */
package app.di4;

import android.app.Application;

import app.contract.SearchBankContract;
import app.contract.SearchBankView;

import com.zalravik.merchant.mvp.presenter.KDBSearchBankPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class KDBSearchBankPresenterFactory implements Factory<KDBSearchBankPresenter> {
  private final Provider<SearchBankContract> modelProvider;

  /**
   * Supplies the SearchBankView given as the second constructor argument.
   */
  private final Provider<SearchBankView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public KDBSearchBankPresenterFactory(
      Provider<SearchBankContract> modelProvider,
      Provider<SearchBankView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // No validation; a null provider only fails, with a NullPointerException, once newInstance
    // calls it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public KDBSearchBankPresenter get() {
    // Values are fetched on each call, not at factory creation, so each presenter sees what the
    // providers return at that moment.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static KDBSearchBankPresenterFactory create(
      Provider<SearchBankContract> modelProvider,
      Provider<SearchBankView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Delegates straight to the constructor; each call gives an independent factory.
    return new KDBSearchBankPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static KDBSearchBankPresenter newInstance(
        Provider<SearchBankContract> modelProvider,
        Provider<SearchBankView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // The constructor runs first, since the injector writes fields of an existing object.
    KDBSearchBankPresenter instance = new KDBSearchBankPresenter(modelProvider.get(), repositoryProvider.get());
    // The static setters assign directly with no null checks. If a provider throws partway, the
    // presenter built so far is discarded and the exception propagates.
    KDBSearchBankPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    KDBSearchBankPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    KDBSearchBankPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    KDBSearchBankPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
