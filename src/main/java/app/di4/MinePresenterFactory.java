/*
 * Creates MinePresenter objects for Dagger using six providers captured when the factory is built.
 * get forwards them to the static newInstance, which constructs the presenter from the model and
 * view. newInstance then injects the error handler, application, app manager and image loader
 * through MinePresenterInjector. Every get call leads to a new constructor call and a new
 * presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.MinePresenter;
import com.zalravik.merchant.mvp.presenter.MinePresenterInjector;

import app.contract.ClearCacheModel;
import app.contract.UserInfoView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  /**
   * The model from this provider and the view from secondProvider are the two constructor
   * arguments.
   */
  private final Provider<ClearCacheModel> firstProvider;

  private final Provider<UserInfoView> secondProvider;

  /**
   * This and the next three providers are read only for field injection after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  public MinePresenterFactory(
      Provider<ClearCacheModel> firstProvider,
      Provider<UserInfoView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Providers are kept and not called, so the factory can be created before its dependencies can
    // be supplied.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static MinePresenterFactory create(
      Provider<ClearCacheModel> firstProvider,
      Provider<UserInfoView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    return new MinePresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static MinePresenter newInstance(
      Provider<ClearCacheModel> firstProvider,
      Provider<UserInfoView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Constructing first is required because each injector call below assigns a field on this
    // object.
    MinePresenter instance = new MinePresenter(firstProvider.get(), secondProvider.get());
    // Each provider is read exactly once per presenter, so a provider that returns a new object
    // each time gives each presenter its own.
    MinePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MinePresenterInjector.injectApplication(instance, applicationProvider.get());
    MinePresenterInjector.injectAppManager(instance, thirdProvider.get());
    MinePresenterInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public MinePresenter get() {
    // Delegates to newInstance with the stored providers and caches nothing.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
