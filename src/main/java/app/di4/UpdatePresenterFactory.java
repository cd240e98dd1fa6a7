/*
 * Creates UpdatePresenter objects from an EmptyCacheModel and an EmptyUserView, then uses
 * UpdatePresenterMembersInjector to add an RxErrorHandler, the Application, an AppManager and an
 * ImageLoader. The six providers are fixed when the factory is made. They are consulted anew on
 * each get(), which yields a new presenter every time.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.UpdatePresenter;
import com.zalravik.merchant.mvp.presenter.UpdatePresenterMembersInjector;

import app.contract.EmptyCacheModel;
import app.contract.EmptyUserView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private final Provider<EmptyCacheModel> firstDependency;
  private final Provider<EmptyUserView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  /**
   * Only stores references; provider resolution is deferred until a presenter is requested.
   */
  public UpdatePresenterFactory(Provider<EmptyCacheModel> firstDependency,
      Provider<EmptyUserView> secondDependency,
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

  public static UpdatePresenterFactory create(Provider<EmptyCacheModel> firstDependency,
      Provider<EmptyUserView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    return new UpdatePresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  /**
   * Callable directly with any providers; the stored fields play no part here, which lets get()
   * reuse it unchanged.
   */
  public static UpdatePresenter createPresenter(Provider<EmptyCacheModel> firstDependency,
      Provider<EmptyUserView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // Model first and view second, matching the UpdatePresenter constructor's parameter order and
    // the order in which the providers are queried.
    UpdatePresenter result =
        new UpdatePresenter(
            firstDependency.get(),
            secondDependency.get());
    // Done after construction, so values injected here are absent while the constructor runs. An
    // exception from any provider aborts the build before the presenter is returned.
    UpdatePresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    UpdatePresenterMembersInjector.injectApplication(
        result, application.get());
    UpdatePresenterMembersInjector.injectAppManager(
        result, commonService.get());
    UpdatePresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public UpdatePresenter get() {
    // No caching: two calls give two presenters.
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
