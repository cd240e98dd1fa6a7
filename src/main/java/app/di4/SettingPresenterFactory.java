/*
 * Produces a fresh SettingPresenter from six providers on each call to get(). get() delegates to
 * the static newInstance, passing the providers unresolved. newInstance fetches a LogoutModel and
 * a UserView for the constructor and then writes the error handler, Application, AppManager and
 * ImageLoader through SettingPresenterMembersInjector. Apart from the providers, the factory holds
 * no state, so calls do not affect one another.
 */
package app.di4;

import android.app.Application;

import app.contract.LogoutModel;
import app.contract.UserView;

import com.zalravik.merchant.mvp.presenter.SettingPresenter;
import com.zalravik.merchant.mvp.presenter.SettingPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final Provider<LogoutModel> modelProvider;

  /**
   * Supplies the UserView passed as the second constructor argument.
   */
  private final Provider<UserView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SettingPresenterFactory(
      Provider<LogoutModel> modelProvider,
      Provider<UserView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Plain assignments; a null provider goes undetected until get() calls it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SettingPresenter get() {
    // Each call constructs a separate presenter and asks every provider once.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SettingPresenterFactory create(
      Provider<LogoutModel> modelProvider,
      Provider<UserView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Same as the constructor; no instance is reused across calls.
    return new SettingPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static SettingPresenter newInstance(
        Provider<LogoutModel> modelProvider,
        Provider<UserView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // Both constructor dependencies are resolved first, because the presenter must exist before
    // its fields can be set.
    SettingPresenter instance = new SettingPresenter(modelProvider.get(), repositoryProvider.get());
    // Any provider that throws during these four steps aborts the build. The partly configured
    // presenter is dropped and the exception propagates.
    SettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
