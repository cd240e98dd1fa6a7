/*
 * Creates PurchaseOrderPresenter objects for Dagger's Factory interface. get() hands the six
 * stored providers to the static provideInstance, which builds the presenter from a
 * PurchaseOrderContract and a PurchaseOrderView. It then assigns the error handler, Application,
 * AppManager and ImageLoader through PurchaseOrderPresenterMembersInjector in this package. No
 * presenter is kept, so each get() returns a fresh one.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.PurchaseOrderPresenter;

import app.contract.PurchaseOrderContract;

import app.contract.PurchaseOrderView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class PurchaseOrderPresenterFactory implements Factory<PurchaseOrderPresenter> {
  private final Provider<PurchaseOrderContract> modelProvider;

  /**
   * Supplies the PurchaseOrderView, the second constructor argument.
   */
  private final Provider<PurchaseOrderView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the AppManager for injectAppManager.
   */
  private final Provider<AppManager> configProvider;

  private final Provider<ImageLoader> serviceProvider;

  /**
   * No null checks here; a null provider fails only when get() calls it.
   */
  public PurchaseOrderPresenterFactory(Provider<PurchaseOrderContract> modelProvider,
      Provider<PurchaseOrderView> repositoryProvider,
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

  public static PurchaseOrderPresenterFactory create(Provider<PurchaseOrderContract> modelProvider,
      Provider<PurchaseOrderView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new PurchaseOrderPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Being static, it works without a factory object. Construction precedes the four setters, so
   * the presenter's constructor runs before those fields are assigned.
   */
  public static PurchaseOrderPresenter provideInstance(
      Provider<PurchaseOrderContract> modelProvider,
      Provider<PurchaseOrderView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    // The model is fetched before the view, following Java's left-to-right argument order.
    PurchaseOrderPresenter instance = new PurchaseOrderPresenter(modelProvider.get(), repositoryProvider.get());
    // If a provider throws from here on, the exception propagates and this presenter is discarded.
    PurchaseOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PurchaseOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PurchaseOrderPresenterMembersInjector.injectAppManager(instance, configProvider.get());
    PurchaseOrderPresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public PurchaseOrderPresenter get() {
    // Each call constructs a separate presenter.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
