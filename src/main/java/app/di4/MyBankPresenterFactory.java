/*
 * Creates MyBankPresenter objects on demand, one per get() call, from six providers stored in
 * final fields. get() hands the providers to the static newInstance. newInstance resolves a
 * ProfileModel and a BankRecordView into constructor arguments, then sets the four remaining
 * members through MyBankPresenterMembersInjector. The providers are the factory's only state;
 * nothing resolved is retained between calls.
 */
package app.di4;

import android.app.Application;

import app.contract.BankRecordView;
import app.contract.ProfileModel;

import com.zalravik.merchant.mvp.presenter.MyBankPresenter;
import com.zalravik.merchant.mvp.presenter.MyBankPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class MyBankPresenterFactory implements Factory<MyBankPresenter> {
  private final Provider<ProfileModel> modelProvider;

  /**
   * Gives the BankRecordView that the presenter takes as its second constructor argument.
   */
  private final Provider<BankRecordView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MyBankPresenterFactory(
      Provider<ProfileModel> modelProvider,
      Provider<BankRecordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Nothing is checked; a null provider fails only when newInstance first calls it.
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MyBankPresenter get() {
    // Resolution is deferred to newInstance, so provider values are read fresh on every call.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyBankPresenterFactory create(
      Provider<ProfileModel> modelProvider,
      Provider<BankRecordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Just wraps the constructor; separate calls give separate factories.
    return new MyBankPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyBankPresenter newInstance(
        Provider<ProfileModel> modelProvider,
        Provider<BankRecordView> repositoryProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<AppManager> appManagerProvider,
        Provider<ImageLoader> imageLoaderProvider) {
    // The constructor call must precede the setters, which need a live instance.
    MyBankPresenter instance = new MyBankPresenter(modelProvider.get(), repositoryProvider.get());
    // The setters run in the order error handler, Application, AppManager, ImageLoader. An
    // exception from any provider ends the build, and no presenter is returned.
    MyBankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyBankPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyBankPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MyBankPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
