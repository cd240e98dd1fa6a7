/*
 * Supplies FeedBackPresenter objects through Dagger's Factory interface. get() forwards the six
 * stored providers to the static provideInstance, which constructs the presenter from an
 * OrderModel and a FeedbackTypeView and then sets four fields via
 * FeedBackPresenterMembersInjector. The factory keeps no presenter, so each get() makes a new one
 * and asks each provider once.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.FeedBackPresenter;
import com.zalravik.merchant.mvp.presenter.FeedBackPresenterMembersInjector;

import app.contract.OrderModel;
import app.contract.FeedbackTypeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final Provider<OrderModel> modelProvider;

  /**
   * Supplies the FeedbackTypeView, the second constructor argument.
   */
  private final Provider<FeedbackTypeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> configProvider;

  /**
   * Supplies the ImageLoader for injectImageLoader.
   */
  private final Provider<ImageLoader> serviceProvider;

  /**
   * No null checks: a null provider shows up as a NullPointerException only when get() calls it.
   */
  public FeedBackPresenterFactory(Provider<OrderModel> modelProvider,
      Provider<FeedbackTypeView> repositoryProvider,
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

  public static FeedBackPresenterFactory create(Provider<OrderModel> modelProvider,
      Provider<FeedbackTypeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new FeedBackPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Being static, it can run the same construction from providers alone. The four setters run
   * after the constructor returns, so the constructor cannot see those fields set by this method.
   */
  public static FeedBackPresenter provideInstance(Provider<OrderModel> modelProvider,
      Provider<FeedbackTypeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    // Arguments are evaluated left to right, so the model is fetched before the view.
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), repositoryProvider.get());
    // If any provider from here on throws, the presenter built above is never returned.
    FeedBackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackPresenterMembersInjector.injectAppManager(instance, configProvider.get());
    FeedBackPresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public FeedBackPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
