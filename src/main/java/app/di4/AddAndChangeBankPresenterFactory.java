/*
 * Builds AddAndChangeBankPresenter objects for Dagger's Factory interface. get() passes the six
 * stored providers to the static provideInstance, which constructs the presenter from an
 * AddAndChangeBankModel2 and a PlainView. It then fills in the error handler, Application,
 * AppManager and ImageLoader, in that order, through AddAndChangeBankPresenterMembersInjector. The
 * factory holds only providers and never a presenter, so every get() yields a new instance and
 * calls each provider once.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.AddAndChangeBankPresenter;
import com.zalravik.merchant.mvp.presenter.AddAndChangeBankPresenterMembersInjector;

import app.contract.AddAndChangeBankModel2;
import app.contract.PlainView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class AddAndChangeBankPresenterFactory implements Factory<AddAndChangeBankPresenter> {
  private final Provider<AddAndChangeBankModel2> modelProvider;

  /**
   * Supplies the PlainView, the presenter's second constructor argument.
   */
  private final Provider<PlainView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> configProvider;

  /**
   * Supplies the ImageLoader handed to injectImageLoader.
   */
  private final Provider<ImageLoader> serviceProvider;

  public AddAndChangeBankPresenterFactory(Provider<AddAndChangeBankModel2> modelProvider,
      Provider<PlainView> repositoryProvider,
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
   * Static entry that only calls the constructor; the providers are not touched until get().
   */
  public static AddAndChangeBankPresenterFactory create(
      Provider<AddAndChangeBankModel2> modelProvider, Provider<PlainView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new AddAndChangeBankPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  public static AddAndChangeBankPresenter provideInstance(
      Provider<AddAndChangeBankModel2> modelProvider, Provider<PlainView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    // modelProvider.get() runs before repositoryProvider.get(), as Java evaluates arguments left
    // to right.
    AddAndChangeBankPresenter instance = new AddAndChangeBankPresenter(modelProvider.get(), repositoryProvider.get());
    // A failure in any of the four provider calls below drops the new instance instead of
    // returning it.
    AddAndChangeBankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectAppManager(instance, configProvider.get());
    AddAndChangeBankPresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public AddAndChangeBankPresenter get() {
    // Two calls here give two distinct presenters; any sharing of their parts depends on what the
    // providers themselves return.
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
