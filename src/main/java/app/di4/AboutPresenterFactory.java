/*
 * Builds AboutPresenter instances for Dagger. The presenter is constructed from an AuthModel and
 * an UpdateInfoView. An RxErrorHandler, the Application, an AppManager and an ImageLoader are then
 * handed to it through AboutPresenterMembersInjector. The six providers are captured once at
 * construction. Each get() call fetches fresh values from all of them and assembles a new
 * presenter, so the factory itself caches nothing.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.AboutPresenter;
import com.zalravik.merchant.mvp.presenter.AboutPresenterMembersInjector;

import app.contract.AuthModel;
import app.contract.UpdateInfoView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final Provider<AuthModel> firstDependency;
  private final Provider<UpdateInfoView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  /**
   * Despite its name, this provider supplies the AppManager; serviceHelper below likewise supplies
   * the ImageLoader.
   */
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  public AboutPresenterFactory(Provider<AuthModel> firstDependency,
      Provider<UpdateInfoView> secondDependency,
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

  /**
   * Static equivalent of the constructor with no null checks on the providers, so a null provider
   * only fails, with a NullPointerException, once get() dereferences it.
   */
  public static AboutPresenterFactory create(Provider<AuthModel> firstDependency,
      Provider<UpdateInfoView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    return new AboutPresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  /**
   * Usable without a factory instance; every provider's get() is called exactly once per
   * invocation, in parameter order.
   */
  public static AboutPresenter createPresenter(Provider<AuthModel> firstDependency,
      Provider<UpdateInfoView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    AboutPresenter result =
        new AboutPresenter(
            firstDependency.get(),
            secondDependency.get());
    // Member injection runs only after the constructor returns, so these four values cannot be
    // used by code inside the AboutPresenter constructor.
    AboutPresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    AboutPresenterMembersInjector.injectApplication(
        result, application.get());
    AboutPresenterMembersInjector.injectAppManager(
        result, commonService.get());
    AboutPresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public AboutPresenter get() {
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
