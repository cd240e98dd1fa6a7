/*
 * Supplies DYMerchantInfoPresenter instances to Dagger from six providers passed in at creation.
 * The static create wraps the providers, and get calls the static newInstance. newInstance builds
 * the presenter from the model and view values, then fills four further dependencies through
 * DYMerchantInfoPresenterMembersInjector. Because a presenter is created inside newInstance each
 * time, get never returns the same object twice.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.DYMerchantInfoPresenter;
import com.zalravik.merchant.mvp.presenter.DYMerchantInfoPresenterMembersInjector;

import app.contract.EmptyInfoView;
import app.contract.EmptyListModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DYMerchantInfoPresenterFactory implements Factory<DYMerchantInfoPresenter> {
  /**
   * This provider and secondProvider supply the presenter's two constructor arguments, the model
   * first and then the view.
   */
  private final Provider<EmptyListModel> firstProvider;

  private final Provider<EmptyInfoView> secondProvider;

  /**
   * The error handler, application, app manager and image loader providers are read after
   * construction, in that order.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  public DYMerchantInfoPresenterFactory(
      Provider<EmptyListModel> firstProvider,
      Provider<EmptyInfoView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // The fields are final and set once, so the same six providers serve every presenter this
    // factory builds.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static DYMerchantInfoPresenterFactory create(
      Provider<EmptyListModel> firstProvider,
      Provider<EmptyInfoView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    return new DYMerchantInfoPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static DYMerchantInfoPresenter newInstance(
      Provider<EmptyListModel> firstProvider,
      Provider<EmptyInfoView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Constructing first lets the injector calls below act on a complete object; until they run,
    // the four dependencies have not been assigned by this method.
    DYMerchantInfoPresenter instance = new DYMerchantInfoPresenter(firstProvider.get(), secondProvider.get());
    // A provider that returns null passes that null straight to the injector, and newInstance
    // itself does no check.
    DYMerchantInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DYMerchantInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DYMerchantInfoPresenterMembersInjector.injectAppManager(instance, thirdProvider.get());
    DYMerchantInfoPresenterMembersInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public DYMerchantInfoPresenter get() {
    // Delegates to newInstance with the stored providers; building and injection both happen anew
    // on every call.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
