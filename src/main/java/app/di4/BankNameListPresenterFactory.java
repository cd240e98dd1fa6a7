/*
 * Builds BankNameListPresenter objects for Dagger from six providers kept in final fields. The
 * static create method only wraps the providers in a factory, and get hands them to the static
 * newInstance. newInstance takes one value from each provider and constructs the presenter from
 * the model and view. It then sets the error handler, application, app manager and image loader
 * through BankNameListPresenterMembersInjector, so every get call returns a newly constructed
 * presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.BankNameListPresenter;
import com.zalravik.merchant.mvp.presenter.BankNameListPresenterMembersInjector;

import app.contract.AccountModel;
import app.contract.MerchantRangeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class BankNameListPresenterFactory implements Factory<BankNameListPresenter> {
  /**
   * Supplies the model passed as the presenter constructor's first argument; secondProvider
   * supplies the view passed as the second.
   */
  private final Provider<AccountModel> firstProvider;

  private final Provider<MerchantRangeView> secondProvider;

  /**
   * This provider and the three after it feed field injection after construction, not the
   * constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  public BankNameListPresenterFactory(
      Provider<AccountModel> firstProvider,
      Provider<MerchantRangeView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // No argument is checked for null here, so a null provider is only noticed as a
    // NullPointerException when get later calls it.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static BankNameListPresenterFactory create(
      Provider<AccountModel> firstProvider,
      Provider<MerchantRangeView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    return new BankNameListPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static BankNameListPresenter newInstance(
      Provider<AccountModel> firstProvider,
      Provider<MerchantRangeView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Construction has to come first because the injector calls below write to this instance;
    // while the constructor runs, none of the four fields has been set by this method yet.
    BankNameListPresenter instance = new BankNameListPresenter(firstProvider.get(), secondProvider.get());
    // Each provider's get is called once per newInstance call, so whether presenters share these
    // objects depends only on the providers.
    BankNameListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BankNameListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BankNameListPresenterMembersInjector.injectAppManager(instance, thirdProvider.get());
    BankNameListPresenterMembersInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public BankNameListPresenter get() {
    // Passes the stored providers unchanged, so each call repeats the full build.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
