package app.di4;

import android.app.Application;

import app.contract.AddressListView;
import app.contract.WalletModel;

import com.zalravik.merchant.mvp.presenter.MyAddressListPresenter;
import com.zalravik.merchant.mvp.presenter.MyAddressListPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a MyAddressListPresenter. The WalletModel and AddressListView go to the constructor, and
 * the other four values are set as fields through MyAddressListPresenterMembersInjector.
 */
public final class MyAddressListPresenterFactory implements b_2<MyAddressListPresenter> {
  private final a_2<WalletModel> modelProvider;

  private final a_2<AddressListView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Just keeps the six references. Nothing is fetched until a presenter is actually built.
   */
  public MyAddressListPresenterFactory(
      a_2<WalletModel> modelProvider,
      a_2<AddressListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MyAddressListPresenter get() {
    // Each call builds and returns a new presenter. Callers wanting one shared instance must hold
    // on to the result themselves.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyAddressListPresenterFactory create(
      a_2<WalletModel> modelProvider,
      a_2<AddressListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new MyAddressListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyAddressListPresenter newInstance(
        a_2<WalletModel> modelProvider,
        a_2<AddressListView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // The injected fields are written only after construction, so they are unset by this factory
    // while the constructor runs. A throwing get() aborts the build and returns nothing.
    MyAddressListPresenter instance = new MyAddressListPresenter(modelProvider.get(), repositoryProvider.get());
    MyAddressListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyAddressListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyAddressListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MyAddressListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
