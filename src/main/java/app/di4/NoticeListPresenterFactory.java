/*
 * Produces NoticeListPresenter objects. A MerchantInfoModel and a NoticeView are passed to the
 * constructor, after which NoticeListPresenterMembersInjector supplies an RxErrorHandler, the
 * Application, an AppManager and an ImageLoader. Each get() resolves all six providers again and
 * returns a newly constructed presenter. The factory keeps no reference to what it built.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.NoticeListPresenter;
import com.zalravik.merchant.mvp.presenter.NoticeListPresenterMembersInjector;

import app.contract.MerchantInfoModel;
import app.contract.NoticeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

public final class NoticeListPresenterFactory implements Factory<NoticeListPresenter> {
  private final Provider<MerchantInfoModel> firstDependency;
  private final Provider<NoticeView> secondDependency;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  /**
   * commonService carries the AppManager and serviceHelper the ImageLoader, matching where
   * createPresenter injects them.
   */
  private final Provider<AppManager> commonService;
  private final Provider<ImageLoader> serviceHelper;

  public NoticeListPresenterFactory(Provider<MerchantInfoModel> firstDependency,
      Provider<NoticeView> secondDependency,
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

  public static NoticeListPresenterFactory create(Provider<MerchantInfoModel> firstDependency,
      Provider<NoticeView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // Returns a new factory on each call; it does not reuse earlier factories.
    return new NoticeListPresenterFactory(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }

  public static NoticeListPresenter createPresenter(Provider<MerchantInfoModel> firstDependency,
      Provider<NoticeView> secondDependency,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<AppManager> commonService,
      Provider<ImageLoader> serviceHelper) {
    // The model provider is read before the view provider because Java evaluates constructor
    // arguments left to right.
    NoticeListPresenter result =
        new NoticeListPresenter(
            firstDependency.get(),
            secondDependency.get());
    // Member injection follows construction, so the NoticeListPresenter constructor cannot use
    // these four values.
    NoticeListPresenterMembersInjector.injectErrorHandler(
        result, errorHandler.get());
    NoticeListPresenterMembersInjector.injectApplication(
        result, application.get());
    NoticeListPresenterMembersInjector.injectAppManager(
        result, commonService.get());
    NoticeListPresenterMembersInjector.injectImageLoader(
        result, serviceHelper.get());
    return result;
  }

  @Override
  public NoticeListPresenter get() {
    // A null from any provider is forwarded as is; no check is made here.
    return createPresenter(firstDependency, secondDependency, errorHandler, application, commonService, serviceHelper);
  }
}
