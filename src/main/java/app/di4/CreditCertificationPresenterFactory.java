/*
 * Produces CreditCertificationPresenter objects through Dagger's Factory interface. get() hands
 * the six stored providers to the static provideInstance, which constructs the presenter and then
 * sets four fields through CreditCertificationPresenterMembersInjector. Nothing is cached, so each
 * get() returns a new presenter and calls every provider once.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.CreditCertificationPresenter;
import com.zalravik.merchant.mvp.presenter.CreditCertificationPresenterMembersInjector;

import app.contract.ShopModel;
import app.contract.CertificationView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

/**
 * Builds CreditCertificationPresenter on request. ShopModel and CertificationView go to the
 * constructor. configProvider supplies the AppManager and serviceProvider the ImageLoader.
 */
public final class CreditCertificationPresenterFactory implements Factory<CreditCertificationPresenter> {
  private final Provider<ShopModel> modelProvider;

  private final Provider<CertificationView> repositoryProvider;

  /**
   * Supplies the RxErrorHandler set by injectErrorHandler, the first of the four setters.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> configProvider;

  private final Provider<ImageLoader> serviceProvider;

  /**
   * Keeps the six providers as given; there is no null check, so a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public CreditCertificationPresenterFactory(Provider<ShopModel> modelProvider,
      Provider<CertificationView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Equivalent to the constructor; none of the providers is called here.
   */
  public static CreditCertificationPresenterFactory create(Provider<ShopModel> modelProvider,
      Provider<CertificationView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    return new CreditCertificationPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }

  /**
   * Usable without a factory instance. The presenter's constructor runs before any of the four
   * setters, so this method has not yet set those fields while the constructor executes.
   */
  public static CreditCertificationPresenter provideInstance(Provider<ShopModel> modelProvider,
      Provider<CertificationView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> configProvider,
      Provider<ImageLoader> serviceProvider) {
    // The model is requested before the view because Java evaluates arguments left to right.
    CreditCertificationPresenter instance = new CreditCertificationPresenter(modelProvider.get(), repositoryProvider.get());
    // Setters run in the order error handler, Application, AppManager, ImageLoader; if one
    // provider throws, later ones are not called and the instance is discarded.
    CreditCertificationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreditCertificationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CreditCertificationPresenterMembersInjector.injectAppManager(instance, configProvider.get());
    CreditCertificationPresenterMembersInjector.injectImageLoader(instance, serviceProvider.get());
    return instance;
  }

  @Override
  public CreditCertificationPresenter get() {
    return provideInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, configProvider, serviceProvider);
  }
}
