/*
 * Builds AddAddressPresenter objects for Dagger's Factory interface. The constructor or create
 * stores six providers, and get() hands them to the static provideInstance. provideInstance takes
 * a TradeModel and an AddressView for the presenter's constructor, then sets four more fields
 * through AddAddressPresenterMembersInjector. No presenter is kept, so each get() builds a new
 * one.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.AddAddressPresenter;
import com.zalravik.merchant.mvp.presenter.AddAddressPresenterMembersInjector;

import app.contract.TradeModel;
import app.contract.AddressView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class AddAddressPresenterFactory implements Factory<AddAddressPresenter> {
  private final Provider<TradeModel> modelProvider;

  /**
   * Supplies the AddressView used as the presenter's second constructor argument.
   */
  private final Provider<AddressView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> configProvider;

  private final Provider<ImageLoader> serviceProvider;

  /**
   * Stores the providers without calling them or checking for null; a null provider only fails,
   * with a NullPointerException, once get() reaches it.
   */
  public AddAddressPresenterFactory(Provider<TradeModel> modelProvider,
      Provider<AddressView> repositoryProvider,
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

  public static AddAddressPresenterFactory create(Provider<TradeModel> modelProvider,
      Provider<AddressView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new AddAddressPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Being static, it can build a presenter from providers without a factory instance. The four
   * setters run after construction, so the presenter's constructor cannot rely on those fields
   * being set here.
   */
  public static AddAddressPresenter provideInstance(Provider<TradeModel> modelProvider,
      Provider<AddressView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    AddAddressPresenter instance = new AddAddressPresenter(modelProvider.get(), repositoryProvider.get());
    // If a provider throws from here on, the exception leaves this method and the built instance
    // is dropped.
    AddAddressPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterMembersInjector.injectAppManager(instance, configProvider.get());
    AddAddressPresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public AddAddressPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
