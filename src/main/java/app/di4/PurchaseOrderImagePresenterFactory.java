/*
 * Supplies PurchaseOrderImagePresenter objects for Dagger's Factory interface. get() forwards the
 * six providers to the static provideInstance, which constructs the presenter from a
 * PurchaseOrderImageContract and a PurchaseOrderImageView. It then sets four fields with the
 * static setters of PurchaseOrderImagePresenterMembersInjector in this package. The factory keeps
 * no presenter, so every get() builds a new one.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.PurchaseOrderImagePresenter;

import app.contract.PurchaseOrderImageContract;
import app.contract.PurchaseOrderImageView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

/**
 * Builds PurchaseOrderImagePresenter on request. Despite the field names, repositoryProvider
 * supplies the view, configProvider the AppManager and serviceProvider the ImageLoader.
 */
public final class PurchaseOrderImagePresenterFactory implements Factory<PurchaseOrderImagePresenter> {
  /**
   * Supplies the PurchaseOrderImageContract, the presenter's first constructor argument.
   */
  private final Provider<PurchaseOrderImageContract> modelProvider;

  private final Provider<PurchaseOrderImageView> repositoryProvider;

  /**
   * Supplies the RxErrorHandler, which the injector writes to the presenter's errorHandler field.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> configProvider;

  private final Provider<ImageLoader> serviceProvider;

  /**
   * Stores the providers as given; a null one only fails, with a NullPointerException, when get()
   * reaches it.
   */
  public PurchaseOrderImagePresenterFactory(Provider<PurchaseOrderImageContract> modelProvider,
      Provider<PurchaseOrderImageView> repositoryProvider,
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
   * Static wrapper around the constructor.
   */
  public static PurchaseOrderImagePresenterFactory create(
      Provider<PurchaseOrderImageContract> modelProvider,
      Provider<PurchaseOrderImageView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new PurchaseOrderImagePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Calls each provider once and returns a presenter whose four injected fields are set only after
   * its constructor has run.
   */
  public static PurchaseOrderImagePresenter provideInstance(
      Provider<PurchaseOrderImageContract> modelProvider,
      Provider<PurchaseOrderImageView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    PurchaseOrderImagePresenter instance = new PurchaseOrderImagePresenter(modelProvider.get(), repositoryProvider.get());
    // These static setters assign the fields; the injector's injectMembers leaves the instance
    // untouched. A provider that throws from here on leaves the new presenter unreturned.
    PurchaseOrderImagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PurchaseOrderImagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PurchaseOrderImagePresenterMembersInjector.injectAppManager(instance, configProvider.get());
    PurchaseOrderImagePresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public PurchaseOrderImagePresenter get() {
    // Two calls yield two distinct presenters.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
