/*
 * Creates MerchantAuditingPresenter objects for Dagger's Factory interface. get() passes the six
 * stored providers to the static provideInstance. provideInstance constructs the presenter from a
 * MerchantAuditingContract and a MerchantAuditingView, then sets four members through
 * MerchantAuditingPresenterMembersInjector. No presenter is cached, so each get() returns a new
 * one.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.MerchantAuditingPresenter;

import app.contract.MerchantAuditingContract;
import app.contract.MerchantAuditingView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class MerchantAuditingPresenterFactory implements Factory<MerchantAuditingPresenter> {
  /**
   * Supplies the MerchantAuditingContract used as the presenter's first constructor argument.
   */
  private final Provider<MerchantAuditingContract> modelProvider;

  private final Provider<MerchantAuditingView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> configProvider;

  /**
   * Supplies the ImageLoader that provideInstance passes to its final setter call.
   */
  private final Provider<ImageLoader> serviceProvider;

  /**
   * Stores the providers without null checks; nothing is fetched until get().
   */
  public MerchantAuditingPresenterFactory(Provider<MerchantAuditingContract> modelProvider,
      Provider<MerchantAuditingView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static form of the constructor.
   */
  public static MerchantAuditingPresenterFactory create(
      Provider<MerchantAuditingContract> modelProvider,
      Provider<MerchantAuditingView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new MerchantAuditingPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Constructs first, then runs the setters, so the presenter's constructor cannot use the four
   * injected members. Each provider is called exactly once.
   */
  public static MerchantAuditingPresenter provideInstance(
      Provider<MerchantAuditingContract> modelProvider,
      Provider<MerchantAuditingView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    // Java's left-to-right argument order fetches the model before the view.
    MerchantAuditingPresenter instance = new MerchantAuditingPresenter(modelProvider.get(), repositoryProvider.get());
    // If a provider throws from here on, the exception propagates and the new presenter is
    // dropped.
    MerchantAuditingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MerchantAuditingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MerchantAuditingPresenterMembersInjector.injectAppManager(instance, configProvider.get());
    // The ImageLoader from serviceProvider is passed to injectDataProvider. This presenter has no
    // injectImageLoader call.
    MerchantAuditingPresenterMembersInjector.injectDataProvider(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public MerchantAuditingPresenter get() {
    // Repeated calls give distinct presenters.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
