/*
 * Produces MachineScanCodePresenter objects for Dagger's Factory interface. get() passes the
 * stored providers to the static provideInstance, which constructs the presenter from an
 * EmptyApiModel and an EmptyDetailView. It then assigns the error handler, Application, AppManager
 * and ImageLoader, in that order, through MachineScanCodePresenterMembersInjector. Since no
 * instance is kept, each get() yields a new presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.MachineScanCodePresenter;
import com.zalravik.merchant.mvp.presenter.MachineScanCodePresenterMembersInjector;

import app.contract.EmptyApiModel;
import app.contract.EmptyDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

/**
 * Builds MachineScanCodePresenter on request. The view comes from repositoryProvider, the
 * AppManager from configProvider and the ImageLoader from serviceProvider.
 */
public final class MachineScanCodePresenterFactory implements Factory<MachineScanCodePresenter> {
  /**
   * Supplies the EmptyApiModel, the presenter's first constructor argument.
   */
  private final Provider<EmptyApiModel> modelProvider;

  private final Provider<EmptyDetailView> repositoryProvider;

  /**
   * Supplies the RxErrorHandler, set first among the four injected fields.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> configProvider;

  private final Provider<ImageLoader> serviceProvider;

  /**
   * Only stores the providers; nothing is fetched and nothing is checked for null until get().
   */
  public MachineScanCodePresenterFactory(Provider<EmptyApiModel> modelProvider,
      Provider<EmptyDetailView> repositoryProvider,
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
   * Static equivalent of the constructor.
   */
  public static MachineScanCodePresenterFactory create(Provider<EmptyApiModel> modelProvider,
      Provider<EmptyDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new MachineScanCodePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Calls each of the six providers once. The presenter is fully constructed before the setters
   * run, so its constructor cannot depend on the four injected fields.
   */
  public static MachineScanCodePresenter provideInstance(Provider<EmptyApiModel> modelProvider,
      Provider<EmptyDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    MachineScanCodePresenter instance = new MachineScanCodePresenter(modelProvider.get(), repositoryProvider.get());
    // A provider that throws from this point aborts the method, and the new presenter is
    // discarded.
    MachineScanCodePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MachineScanCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MachineScanCodePresenterMembersInjector.injectAppManager(instance, configProvider.get());
    MachineScanCodePresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public MachineScanCodePresenter get() {
    // Two calls produce two separate presenters.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
