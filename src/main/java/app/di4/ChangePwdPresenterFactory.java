/*
 * Dagger factory that produces ChangePwdPresenter objects. A ProfileEditModel and a TipView go
 * into the constructor, and the error handler, Application, AppManager and ImageLoader are
 * supplied afterwards through ChangePwdPresenterMembersInjector. Providers are stored on
 * construction and read on every get(), so repeated calls yield separate presenters. Whether their
 * parts are shared depends only on how each provider scopes its value.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.ChangePwdPresenter;
import com.zalravik.merchant.mvp.presenter.ChangePwdPresenterMembersInjector;

import app.contract.ProfileEditModel;
import app.contract.TipView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class ChangePwdPresenterFactory implements Factory<ChangePwdPresenter> {
  private final Provider<ProfileEditModel> firstDependency;
  private final Provider<TipView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  /**
   * Stores the six providers as given without calling any of them; nothing is fetched until get()
   * or createPresenter runs.
   */
  public ChangePwdPresenterFactory(Provider<ProfileEditModel> firstDependency,
      Provider<TipView> secondDependency,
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

  public static ChangePwdPresenterFactory create(Provider<ProfileEditModel> firstDependency,
      Provider<TipView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    return new ChangePwdPresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  /**
   * Does the actual assembly for both get() and outside callers; a null returned by any provider
   * is passed on to the presenter unchecked.
   */
  public static ChangePwdPresenter createPresenter(Provider<ProfileEditModel> firstDependency,
      Provider<TipView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    ChangePwdPresenter result =
        new ChangePwdPresenter(
            firstDependency.get(),
            secondDependency.get());
    // These injector calls follow construction, so the presenter's constructor sees only the model
    // and view; their order matches the provider parameters.
    ChangePwdPresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    ChangePwdPresenterMembersInjector.injectApplication(
        result, application.get());
    ChangePwdPresenterMembersInjector.injectAppManager(
        result, commonService.get());
    ChangePwdPresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public ChangePwdPresenter get() {
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
