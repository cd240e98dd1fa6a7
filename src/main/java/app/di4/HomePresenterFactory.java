package app.di4;

import android.app.Application;

import app.contract.HomeModel2;
import app.contract.HomeView;

import com.zalravik.merchant.mvp.presenter.HomePresenter;
import com.zalravik.merchant.mvp.presenter.HomePresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a HomePresenter from six sources. Both get() and newInstance wire it the same way, so a
 * change to the wiring belongs in newInstance only.
 */
public final class HomePresenterFactory implements b_2<HomePresenter> {
  private final a_2<HomeModel2> modelProvider;

  private final a_2<HomeView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Only stores the references. Nothing is resolved here, so each value is fetched again on every
   * get().
   */
  public HomePresenterFactory(
      a_2<HomeModel2> modelProvider,
      a_2<HomeView> repositoryProvider,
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
  public HomePresenter get() {
    // Returns a new presenter on every call. Nothing here caches, so two calls yield two distinct
    // instances.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static HomePresenterFactory create(
      a_2<HomeModel2> modelProvider,
      a_2<HomeView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new HomePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static HomePresenter newInstance(
        a_2<HomeModel2> modelProvider,
        a_2<HomeView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // The four fields below are set only after the constructor returns, so the constructor must
    // not rely on them. If any get() throws, no presenter is returned.
    HomePresenter instance = new HomePresenter(modelProvider.get(), repositoryProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
