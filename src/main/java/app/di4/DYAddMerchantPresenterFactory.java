/*
 * Produces DYAddMerchantPresenter objects for Dagger from six stored providers. Calling get
 * forwards the providers to the static newInstance, which creates the presenter from the model and
 * view values. newInstance then sets the error handler, application, app manager and image loader
 * in that order through DYAddMerchantPresenterMembersInjector. Because newInstance always calls
 * the constructor, each get yields a new presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.DYAddMerchantPresenter;
import com.zalravik.merchant.mvp.presenter.DYAddMerchantPresenterMembersInjector;

import app.contract.ApplyModel;
import app.contract.OcrView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DYAddMerchantPresenterFactory implements Factory<DYAddMerchantPresenter> {
  /**
   * The model from this provider and the view from secondProvider go to the constructor; the
   * remaining providers are injected into fields.
   */
  private final Provider<ApplyModel> firstProvider;

  private final Provider<OcrView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  /**
   * Only stores the providers; none is called yet, so a missing or null provider shows up on the
   * first get call.
   */
  public DYAddMerchantPresenterFactory(
      Provider<ApplyModel> firstProvider,
      Provider<OcrView> secondProvider,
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

  public static DYAddMerchantPresenterFactory create(
      Provider<ApplyModel> firstProvider,
      Provider<OcrView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Equivalent to calling the constructor; Dagger's generated code can build the factory through
    // this static method.
    return new DYAddMerchantPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static DYAddMerchantPresenter newInstance(
      Provider<ApplyModel> firstProvider,
      Provider<OcrView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // The four injector calls below need an existing instance, so construction precedes them and
    // the constructor cannot rely on those fields.
    DYAddMerchantPresenter instance = new DYAddMerchantPresenter(firstProvider.get(), secondProvider.get());
    DYAddMerchantPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DYAddMerchantPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DYAddMerchantPresenterMembersInjector.injectAppManager(instance, thirdProvider.get());
    // Image loading is the last dependency set, so any code triggered by the earlier setters
    // cannot rely on it yet.
    DYAddMerchantPresenterMembersInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public DYAddMerchantPresenter get() {
    // Each call rebuilds the presenter with fresh reads from every provider.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
