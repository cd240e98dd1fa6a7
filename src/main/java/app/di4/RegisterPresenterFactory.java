/*
 * Builds RegisterPresenter objects for Dagger from six providers held in final fields. get calls
 * the static newInstance, which reads each provider once, passes the model and view to the
 * presenter's constructor, then sets the error handler, application, app manager and image loader
 * through RegisterPresenterInjector. Each call to get produces a presenter of its own.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.RegisterPresenter;
import com.zalravik.merchant.mvp.presenter.RegisterPresenterInjector;

import app.contract.PasswordView;
import app.contract.RegisterModel2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * Gives the model that becomes the first constructor argument; secondProvider gives the view
   * used as the second.
   */
  private final Provider<RegisterModel2> firstProvider;

  private final Provider<PasswordView> secondProvider;

  /**
   * This provider and the next three are used for field injection after the presenter is
   * constructed.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  /**
   * Nothing is checked or called here; a null provider fails only when newInstance calls it.
   */
  public RegisterPresenterFactory(
      Provider<RegisterModel2> firstProvider,
      Provider<PasswordView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static RegisterPresenterFactory create(
      Provider<RegisterModel2> firstProvider,
      Provider<PasswordView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    return new RegisterPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static RegisterPresenter newInstance(
      Provider<RegisterModel2> firstProvider,
      Provider<PasswordView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // The presenter is built before the injector calls because they set fields on it; those fields
    // have not been set by this method while the constructor runs.
    RegisterPresenter instance = new RegisterPresenter(firstProvider.get(), secondProvider.get());
    // Injection runs in a fixed order: error handler, application, app manager, then image loader.
    RegisterPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RegisterPresenterInjector.injectApplication(instance, applicationProvider.get());
    RegisterPresenterInjector.injectAppManager(instance, thirdProvider.get());
    RegisterPresenterInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public RegisterPresenter get() {
    // Every call constructs and injects a separate presenter.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
