/*
 * Supplies LoginPresenter objects to Dagger. A BankModel and a ScanView go into the constructor,
 * and LoginPresenterMembersInjector then sets four more values: an RxErrorHandler, the
 * Application, an AppManager and an ImageLoader. get() and the static createPresenter share one
 * construction path, so changing the wiring in createPresenter changes both.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.LoginPresenter;
import com.zalravik.merchant.mvp.presenter.LoginPresenterMembersInjector;

import app.contract.BankModel;
import app.contract.ScanView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<BankModel> firstDependency;
  private final Provider<ScanView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  /**
   * Named commonService but typed as the AppManager provider; serviceHelper is the ImageLoader
   * provider.
   */
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  public LoginPresenterFactory(Provider<BankModel> firstDependency,
      Provider<ScanView> secondDependency,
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

  public static LoginPresenterFactory create(Provider<BankModel> firstDependency,
      Provider<ScanView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // Wraps the constructor; the providers are not touched until get() runs.
    return new LoginPresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  public static LoginPresenter createPresenter(Provider<BankModel> firstDependency,
      Provider<ScanView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // Constructor arguments come from the first two providers. The remaining four are applied only
    // after the object exists, so LoginPresenter's constructor cannot rely on them.
    LoginPresenter result =
        new LoginPresenter(
            firstDependency.get(),
            secondDependency.get());
    LoginPresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    LoginPresenterMembersInjector.injectApplication(
        result, application.get());
    LoginPresenterMembersInjector.injectAppManager(
        result, commonService.get());
    LoginPresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public LoginPresenter get() {
    // Fresh provider lookups on every call give a new result each time unless the providers
    // themselves are scoped.
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
