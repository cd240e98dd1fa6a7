/*
 * Produces a new HomePresenter on each get() from six providers held in final fields. get() passes
 * those providers into the static newInstance. newInstance pulls a HomeModel2 and a HomeView for
 * the constructor and afterwards writes the error handler, Application, AppManager and ImageLoader
 * through HomePresenterMembersInjector. Between calls the factory holds nothing except its
 * providers.
 */
package app.di4;

import android.app.Application;

import app.contract.HomeModel2;
import app.contract.HomeView;

import com.zalravik.merchant.mvp.presenter.HomePresenter;
import com.zalravik.merchant.mvp.presenter.HomePresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider<HomeModel2> modelProvider;

  /**
   * Gives the HomeView that the presenter's constructor takes as its second argument.
   */
  private final Provider<HomeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public HomePresenterFactory(
      Provider<HomeModel2> modelProvider,
      Provider<HomeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Assignments only; a null provider goes unnoticed until get() dereferences it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public HomePresenter get() {
    // Every call constructs a fresh presenter. Whether the dependencies inside it are shared
    // across presenters depends solely on what each provider returns.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static HomePresenterFactory create(
      Provider<HomeModel2> modelProvider,
      Provider<HomeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Same result as calling the constructor; nothing is memoised.
    return new HomePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static HomePresenter newInstance(
        Provider<HomeModel2> modelProvider,
        Provider<HomeView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // Both constructor arguments are resolved before the object exists; the field setters below
    // cannot run earlier.
    HomePresenter instance = new HomePresenter(modelProvider.get(), repositoryProvider.get());
    // Injection order is error handler, Application, AppManager, ImageLoader. A throwing provider
    // stops the sequence, and the partially wired presenter never reaches the caller.
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
