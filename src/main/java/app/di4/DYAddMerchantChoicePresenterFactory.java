/*
 * Creates DYAddMerchantChoicePresenter objects for Dagger's Factory interface. The constructor or
 * create saves six providers, and get() passes them to the static provideInstance. provideInstance
 * builds the presenter from a BaseApiModel and a PlaceholderView, then assigns the error handler,
 * Application, AppManager and ImageLoader through DYAddMerchantChoicePresenterMembersInjector. No
 * instance is stored, so every get() constructs a fresh presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.DYAddMerchantChoicePresenter;
import com.zalravik.merchant.mvp.presenter.DYAddMerchantChoicePresenterMembersInjector;

import app.contract.BaseApiModel;

import app.contract.PlaceholderView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class DYAddMerchantChoicePresenterFactory implements Factory<DYAddMerchantChoicePresenter> {
  private final Provider<BaseApiModel> modelProvider;

  /**
   * Supplies the PlaceholderView given to the presenter's constructor.
   */
  private final Provider<PlaceholderView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the AppManager set through injectAppManager.
   */
  private final Provider<AppManager> configProvider;

  private final Provider<ImageLoader> serviceProvider;

  /**
   * Stores the providers unchecked; none is called until get().
   */
  public DYAddMerchantChoicePresenterFactory(Provider<BaseApiModel> modelProvider,
      Provider<PlaceholderView> repositoryProvider,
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
   * Static shortcut for the constructor.
   */
  public static DYAddMerchantChoicePresenterFactory create(Provider<BaseApiModel> modelProvider,
      Provider<PlaceholderView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new DYAddMerchantChoicePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Calls each provider exactly once per presenter. Constructor arguments come first, so the
   * presenter's constructor sees none of the four fields set by the calls that follow.
   */
  public static DYAddMerchantChoicePresenter provideInstance(Provider<BaseApiModel> modelProvider,
      Provider<PlaceholderView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    DYAddMerchantChoicePresenter instance = new DYAddMerchantChoicePresenter(modelProvider.get(), repositoryProvider.get());
    // An exception from a provider here propagates, and the constructed presenter is lost.
    DYAddMerchantChoicePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DYAddMerchantChoicePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DYAddMerchantChoicePresenterMembersInjector.injectAppManager(instance, configProvider.get());
    DYAddMerchantChoicePresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public DYAddMerchantChoicePresenter get() {
    // Repeated calls return distinct objects, since provideInstance constructs a new presenter
    // every time.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
