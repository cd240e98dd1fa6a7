/*
 * Makes ForgetPwdPresenter objects for Dagger from six providers stored at construction. get
 * passes them to the static newInstance, which builds the presenter from the model and view
 * values. newInstance then sets four fields through ForgetPwdPresenterInjector: error handler,
 * application, app manager and image loader. A new presenter results from each get call.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.ForgetPwdPresenter;
import com.zalravik.merchant.mvp.presenter.ForgetPwdPresenterInjector;

import app.contract.LoginModel2;
import app.contract.LogoutView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
  /**
   * The model from this provider is the first constructor argument; the view from secondProvider
   * is the second.
   */
  private final Provider<LoginModel2> firstProvider;

  private final Provider<LogoutView> secondProvider;

  /**
   * The providers from here on are used only for field injection after the presenter exists.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  public ForgetPwdPresenterFactory(
      Provider<LoginModel2> firstProvider,
      Provider<LogoutView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // No null checks here; a null provider surfaces as a NullPointerException inside newInstance.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static ForgetPwdPresenterFactory create(
      Provider<LoginModel2> firstProvider,
      Provider<LogoutView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    return new ForgetPwdPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static ForgetPwdPresenter newInstance(
      Provider<LoginModel2> firstProvider,
      Provider<LogoutView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Construction must precede the four injector calls since they assign fields on this instance.
    // While the constructor runs, this method has not yet set those fields.
    ForgetPwdPresenter instance = new ForgetPwdPresenter(firstProvider.get(), secondProvider.get());
    // The injector calls follow a fixed order, so a failing provider leaves the earlier fields set
    // on a presenter that is then discarded.
    ForgetPwdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ForgetPwdPresenterInjector.injectApplication(instance, applicationProvider.get());
    ForgetPwdPresenterInjector.injectAppManager(instance, thirdProvider.get());
    ForgetPwdPresenterInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public ForgetPwdPresenter get() {
    // Repeats the full build on each call, reading every provider again.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
