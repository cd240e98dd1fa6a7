/*
 * Supplies a new ChangePhonePresenter each time get() is called, using six providers that are
 * handed in once at construction. get() passes the providers themselves, not their values, to the
 * static newInstance, which resolves them. The VerifyModel and ExitView go into the presenter's
 * constructor. The error handler, Application, AppManager and ImageLoader are then written onto
 * the new object through ChangePhonePresenterMembersInjector. The factory keeps no presenter and
 * no resolved value between calls; the providers are its only state.
 */
package app.di4;

import android.app.Application;

import app.contract.ExitView;
import app.contract.VerifyModel;

import com.zalravik.merchant.mvp.presenter.ChangePhonePresenter;
import com.zalravik.merchant.mvp.presenter.ChangePhonePresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class ChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
  private final Provider<VerifyModel> modelProvider;

  /**
   * Supplies the ExitView, which becomes the presenter's second constructor argument.
   */
  private final Provider<ExitView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ChangePhonePresenterFactory(
      Provider<VerifyModel> modelProvider,
      Provider<ExitView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // The providers are stored unchecked, so a null provider is accepted here and fails with a
    // NullPointerException only when get() first calls it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ChangePhonePresenter get() {
    // Each call asks every provider once and constructs anew, so two calls return two distinct
    // presenters, whatever the providers themselves return.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static ChangePhonePresenterFactory create(
      Provider<VerifyModel> modelProvider,
      Provider<ExitView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Equivalent to the public constructor; nothing is cached, so each call yields a separate
    // factory.
    return new ChangePhonePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static ChangePhonePresenter newInstance(
        Provider<VerifyModel> modelProvider,
        Provider<ExitView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // Model and view are pulled first because the constructor needs them before any field can be
    // set.
    ChangePhonePresenter instance = new ChangePhonePresenter(modelProvider.get(), repositoryProvider.get());
    // The injector writes onto an existing object, so these calls must follow construction. If a
    // provider throws from here on, the partly filled presenter is dropped and the exception
    // leaves newInstance.
    ChangePhonePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePhonePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChangePhonePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ChangePhonePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
