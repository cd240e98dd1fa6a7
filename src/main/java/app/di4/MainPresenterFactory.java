/*
 * Builds MainPresenter objects for Dagger's Factory interface. The constructor or create saves six
 * providers, and get() hands them to the static provideInstance. provideInstance constructs the
 * presenter from a DeviceModel and an AppUpdateView, then sets four fields through
 * MainPresenterMembersInjector. Each get() builds and returns a new presenter, since none is
 * stored.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.MainPresenter;
import com.zalravik.merchant.mvp.presenter.MainPresenterMembersInjector;

import app.contract.DeviceModel;
import app.contract.AppUpdateView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<DeviceModel> modelProvider;

  /**
   * Supplies the AppUpdateView given to the presenter's constructor.
   */
  private final Provider<AppUpdateView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the AppManager used by injectAppManager.
   */
  private final Provider<AppManager> configProvider;

  private final Provider<ImageLoader> serviceProvider;

  /**
   * Providers are stored as given; a null one causes a NullPointerException on the first get().
   */
  public MainPresenterFactory(Provider<DeviceModel> modelProvider,
      Provider<AppUpdateView> repositoryProvider,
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

  public static MainPresenterFactory create(Provider<DeviceModel> modelProvider,
      Provider<AppUpdateView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new MainPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Being static, it can build a presenter without a factory. The setters follow construction, so
   * the presenter's constructor runs before these four fields are assigned here.
   */
  public static MainPresenter provideInstance(Provider<DeviceModel> modelProvider,
      Provider<AppUpdateView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    MainPresenter instance = new MainPresenter(modelProvider.get(), repositoryProvider.get());
    // Should a provider throw here, the exception propagates and the instance is not returned.
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, configProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public MainPresenter get() {
    // Delegates with the stored providers, so each provider is called once per call here.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
