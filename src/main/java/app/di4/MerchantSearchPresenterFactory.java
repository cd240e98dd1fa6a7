/*
 * Produces MerchantSearchPresenter instances for Dagger from six stored providers. get calls the
 * static newInstance, which reads each provider once, constructs the presenter from the model and
 * the view, then sets the error handler, application, app manager and image loader via
 * MerchantSearchPresenterInjector. Since a constructor call happens every time, each get returns a
 * distinct presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.MerchantSearchPresenter;
import com.zalravik.merchant.mvp.presenter.MerchantSearchPresenterInjector;

import app.contract.IdentityView;
import app.contract.TransferModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MerchantSearchPresenterFactory implements Factory<MerchantSearchPresenter> {
  /**
   * Provides the model given as the first constructor argument; secondProvider provides the view
   * given as the second.
   */
  private final Provider<TransferModel> firstProvider;

  private final Provider<IdentityView> secondProvider;

  /**
   * These last four providers feed field injection done after the presenter is built.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  /**
   * The constructor only assigns the providers, so no dependency is requested until a presenter is
   * needed.
   */
  public MerchantSearchPresenterFactory(
      Provider<TransferModel> firstProvider,
      Provider<IdentityView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static MerchantSearchPresenterFactory create(
      Provider<TransferModel> firstProvider,
      Provider<IdentityView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Static entry point that just calls the constructor with the same providers.
    return new MerchantSearchPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static MerchantSearchPresenter newInstance(
      Provider<TransferModel> firstProvider,
      Provider<IdentityView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // The injector calls that follow need an existing presenter, so it is constructed first; those
    // fields are not yet set by this method while the constructor runs.
    MerchantSearchPresenter instance = new MerchantSearchPresenter(firstProvider.get(), secondProvider.get());
    MerchantSearchPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MerchantSearchPresenterInjector.injectApplication(instance, applicationProvider.get());
    MerchantSearchPresenterInjector.injectAppManager(instance, thirdProvider.get());
    // The image loader is set last, so the presenter is complete only after this line.
    MerchantSearchPresenterInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public MerchantSearchPresenter get() {
    // Builds a fresh presenter each time from the stored providers.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
