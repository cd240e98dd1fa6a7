/*
 * Assembles NoticeListPagePresenter for dependency injection. Constructor injection takes a
 * SettingsModel and a NoticeListView. Member injection through
 * NoticeListPagePresenterMembersInjector then adds an RxErrorHandler, the Application, an
 * AppManager and an ImageLoader. The factory holds the six providers in final fields and reads
 * each one once per get() call.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.NoticeListPagePresenter;
import com.zalravik.merchant.mvp.presenter.NoticeListPagePresenterMembersInjector;

import app.contract.SettingsModel;
import app.contract.NoticeListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class NoticeListPagePresenterFactory implements Factory<NoticeListPagePresenter> {
  private final Provider<SettingsModel> firstDependency;
  private final Provider<NoticeListView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  /**
   * Takes providers, not values, so nothing is resolved when the factory is built; a null provider
   * is stored and only fails when get() reaches it.
   */
  public NoticeListPagePresenterFactory(Provider<SettingsModel> firstDependency,
      Provider<NoticeListView> secondDependency,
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

  public static NoticeListPagePresenterFactory create(Provider<SettingsModel> firstDependency,
      Provider<NoticeListView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    return new NoticeListPagePresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  /**
   * Static, so the same wiring can run with any set of providers, not only the stored ones.
   */
  public static NoticeListPagePresenter createPresenter(Provider<SettingsModel> firstDependency,
      Provider<NoticeListView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    NoticeListPagePresenter result =
        new NoticeListPagePresenter(
            firstDependency.get(),
            secondDependency.get());
    // Four injector calls in a fixed order: error handler, Application, AppManager from
    // commonService, then ImageLoader from serviceHelper. A provider that throws stops the
    // sequence, and no presenter is returned.
    NoticeListPagePresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    NoticeListPagePresenterMembersInjector.injectApplication(
        result, application.get());
    NoticeListPagePresenterMembersInjector.injectAppManager(
        result, commonService.get());
    NoticeListPagePresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public NoticeListPagePresenter get() {
    // Delegates to createPresenter with the stored fields, so behaviour stays identical between
    // the two paths.
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
