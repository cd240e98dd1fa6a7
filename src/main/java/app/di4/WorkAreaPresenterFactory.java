/*
 * Dagger factory for WorkAreaPresenter. The constructor receives a WorkAreaContract and a
 * WorkAreaView, and member injection through WorkAreaPresenterMembersInjector then supplies an
 * RxErrorHandler, the Application, an AppManager and an ImageLoader. get() runs the static
 * createPresenter with the stored providers, fetching all six values again for each new presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.WorkAreaPresenter;

import app.contract.WorkAreaContract;
import app.contract.WorkAreaView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class WorkAreaPresenterFactory implements Factory<WorkAreaPresenter> {
  private final Provider<WorkAreaContract> firstDependency;
  private final Provider<WorkAreaView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  /**
   * Supplies the AppManager despite the field name; serviceHelper supplies the ImageLoader.
   */
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  public WorkAreaPresenterFactory(Provider<WorkAreaContract> firstDependency,
      Provider<WorkAreaView> secondDependency,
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
   * Static counterpart of the constructor; no provider is invoked at this point.
   */
  public static WorkAreaPresenterFactory create(Provider<WorkAreaContract> firstDependency,
      Provider<WorkAreaView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    return new WorkAreaPresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  public static WorkAreaPresenter createPresenter(Provider<WorkAreaContract> firstDependency,
      Provider<WorkAreaView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // Constructor injection comes first, left to right: the WorkAreaContract provider is queried
    // before the WorkAreaView provider.
    WorkAreaPresenter result =
        new WorkAreaPresenter(
            firstDependency.get(),
            secondDependency.get());
    // These four calls act on the finished object in parameter order; whatever each provider
    // returns, including null, is passed through without checks.
    WorkAreaPresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    WorkAreaPresenterMembersInjector.injectApplication(
        result, application.get());
    WorkAreaPresenterMembersInjector.injectAppManager(
        result, commonService.get());
    WorkAreaPresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public WorkAreaPresenter get() {
    // Returns a separate presenter per call; any sharing must come from the providers' own
    // scoping.
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
