/*
 * Holds six providers and turns them into DataPresenter objects on request. Unlike the sibling
 * factories, creation is split: the static newInstance needs already-resolved values and runs only
 * the constructor. get() does the resolving and the post-construction wiring. No presenter or
 * resolved value is kept between calls.
 */
package app.di4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zalravik.merchant.mvp.presenter.DataPresenter;
import com.zalravik.merchant.mvp.presenter.DataPresenterInjector;

import app.contract.DataHomeView;
import app.contract.MerchantModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds DataPresenter on request from a MerchantModel and a DataHomeView. The four remaining
 * members are assigned after construction through DataPresenterInjector.
 */
public final class DataPresenterFactory implements Factory<DataPresenter> {
  private final Provider<MerchantModel> modelProvider;

  private final Provider<DataHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Nothing is validated here; a null provider surfaces as a NullPointerException the first time
   * get() reaches it.
   */
  public DataPresenterFactory(Provider<MerchantModel> modelProvider,
      Provider<DataHomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static DataPresenterFactory create(Provider<MerchantModel> modelProvider,
      Provider<DataHomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Same as the public constructor; each call yields a separate factory with no shared state.
    return new DataPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * Callers of this method directly receive a presenter whose error handler, Application,
   * AppManager and ImageLoader are still unset until DataPresenterInjector runs on it.
   */
  public static DataPresenter newInstance(MerchantModel merchantModel, DataHomeView dataView) {
    return new DataPresenter(merchantModel, dataView);
  }

  /**
   * A new presenter on every call, with each provider asked once.
   */
  @Override
  public DataPresenter get() {
    // The model and view must be resolved before anything else, because the instance the injector
    // writes to exists only after this constructor call.
    DataPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The order is error handler, Application, AppManager, then ImageLoader. If one of these
    // providers throws, the constructed presenter is discarded and the exception propagates from
    // get().
    DataPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DataPresenterInjector.injectApplication(instance, applicationProvider.get());
    DataPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    DataPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
