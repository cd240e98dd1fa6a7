/*
 * Builds a new MyAddressListPresenter whenever get() is called, from six providers captured at
 * construction. get() does not resolve anything itself; it passes the providers to the static
 * newInstance. newInstance obtains a WalletModel and an AddressListView for the constructor and
 * then assigns the error handler, Application, AppManager and ImageLoader via
 * MyAddressListPresenterMembersInjector. No resolved object is kept in the factory, so each
 * presenter is independent of earlier ones apart from what the providers share.
 */
package app.di4;

import android.app.Application;

import app.contract.AddressListView;
import app.contract.WalletModel;

import com.zalravik.merchant.mvp.presenter.MyAddressListPresenter;
import com.zalravik.merchant.mvp.presenter.MyAddressListPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class MyAddressListPresenterFactory implements Factory<MyAddressListPresenter> {
  private final Provider<WalletModel> modelProvider;

  /**
   * Provides the AddressListView that becomes the presenter's second constructor argument.
   */
  private final Provider<AddressListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MyAddressListPresenterFactory(
      Provider<WalletModel> modelProvider,
      Provider<AddressListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Stored as given; a null provider is not caught here and causes a NullPointerException later
    // in newInstance.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MyAddressListPresenter get() {
    // One new presenter per call; each of the six providers is queried exactly once.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyAddressListPresenterFactory create(
      Provider<WalletModel> modelProvider,
      Provider<AddressListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Equivalent to the constructor and keeps no registry of created factories.
    return new MyAddressListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyAddressListPresenter newInstance(
        Provider<WalletModel> modelProvider,
        Provider<AddressListView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // The model and view are fetched before construction, as the presenter's constructor requires
    // them.
    MyAddressListPresenter instance = new MyAddressListPresenter(modelProvider.get(), repositoryProvider.get());
    // The setters can only follow construction. If any provider from here on throws, the presenter
    // is lost and the exception propagates out of get().
    MyAddressListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyAddressListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyAddressListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MyAddressListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
