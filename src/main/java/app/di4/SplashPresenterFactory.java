/*
 * Builds SplashPresenter instances by constructing one from an OrderListModel and an InfoView. It
 * then hands the presenter an RxErrorHandler, the Application, an AppManager and an ImageLoader
 * through SplashPresenterMembersInjector. The factory's fields are final after construction. Its
 * static create and createPresenter mirror the constructor and get(), so the wiring can also be
 * used without an instance.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.SplashPresenter;
import com.zalravik.merchant.mvp.presenter.SplashPresenterMembersInjector;

import app.contract.OrderListModel;
import app.contract.InfoView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<OrderListModel> firstDependency;
  private final Provider<InfoView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  /**
   * Provider of the AppManager passed to injectAppManager; the following field feeds
   * injectImageLoader.
   */
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  public SplashPresenterFactory(Provider<OrderListModel> firstDependency,
      Provider<InfoView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.errorHandler = errorHandler;
    this.application = application;
    this.commonService = commonService;
    this.serviceHelper = serviceHelper;
  }

  public static SplashPresenterFactory create(Provider<OrderListModel> firstDependency,
      Provider<InfoView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    return new SplashPresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  public static SplashPresenter createPresenter(Provider<OrderListModel> firstDependency,
      Provider<InfoView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // Six provider lookups happen per call, the first two here as constructor arguments.
    SplashPresenter result =
        new SplashPresenter(
            firstDependency.get(),
            secondDependency.get());
    // No step depends on data from another, but all four run after the constructor, so the
    // presenter is fully populated only once createPresenter returns.
    SplashPresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    SplashPresenterMembersInjector.injectApplication(
        result, application.get());
    SplashPresenterMembersInjector.injectAppManager(
        result, commonService.get());
    SplashPresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public SplashPresenter get() {
    // Every call returns a distinct SplashPresenter; any caching has to happen outside this
    // factory.
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
