/*
 * Creates FeedBackListPresenter instances. A StatisticsModel and a FeedbackListView are wired
 * through the constructor, and an RxErrorHandler, the Application, an AppManager and an
 * ImageLoader are then passed to FeedBackListPresenterMembersInjector. The instance keeps its
 * providers for get(). The static create and createPresenter methods let callers build a factory
 * or a presenter without using the constructor directly.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.FeedBackListPresenter;
import com.zalravik.merchant.mvp.presenter.FeedBackListPresenterMembersInjector;

import app.contract.FeedbackListView;
import app.contract.StatisticsModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class FeedBackListPresenterFactory implements Factory<FeedBackListPresenter> {
  private final Provider<StatisticsModel> firstDependency;
  private final Provider<FeedbackListView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  /**
   * Holds the AppManager provider rather than a service of its own; the next field holds the
   * ImageLoader provider.
   */
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  public FeedBackListPresenterFactory(Provider<StatisticsModel> firstDependency,
      Provider<FeedbackListView> secondDependency,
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

  public static FeedBackListPresenterFactory create(Provider<StatisticsModel> firstDependency,
      Provider<FeedbackListView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    return new FeedBackListPresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  public static FeedBackListPresenter createPresenter(Provider<StatisticsModel> firstDependency,
      Provider<FeedbackListView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // The two constructor arguments are fetched first, left to right, so the StatisticsModel
    // provider runs before the view provider.
    FeedBackListPresenter result =
        new FeedBackListPresenter(
            firstDependency.get(),
            secondDependency.get());
    // Injection happens on the already built object; if any provider throws, the exception escapes
    // and the partly injected presenter is dropped.
    FeedBackListPresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    FeedBackListPresenterMembersInjector.injectApplication(
        result, application.get());
    FeedBackListPresenterMembersInjector.injectAppManager(
        result, commonService.get());
    FeedBackListPresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public FeedBackListPresenter get() {
    // Each call builds a new presenter; nothing here remembers the previous one.
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
