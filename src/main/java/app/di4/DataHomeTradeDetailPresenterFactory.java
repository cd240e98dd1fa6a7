/*
 * Builds DataHomeTradeDetailPresenter objects for Dagger. Six providers are captured when the
 * factory is made, through either the constructor or create. On each get, the static newInstance
 * reads every provider once and constructs the presenter from the model and view. It then passes
 * the error handler, application, app manager and image loader to
 * DataHomeTradeDetailPresenter_MembersInjector, which assigns them to the new presenter. The
 * result of each call is a separate presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.DataHomeTradeDetailPresenter;

import app.contract.DataHomeTradeDetailModel2;
import app.contract.DataHomeTradeDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class DataHomeTradeDetailPresenterFactory implements Factory<DataHomeTradeDetailPresenter> {
  /**
   * Model supplier for the presenter constructor's first argument; secondProvider gives the view
   * for the second.
   */
  private final Provider<DataHomeTradeDetailModel2> firstProvider;

  private final Provider<DataHomeTradeDetailView> secondProvider;

  /**
   * This and the following three providers are never used by the constructor; their values are set
   * on the presenter afterwards.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  /**
   * Stores the providers without calling them, so creating the factory has no side effects on the
   * dependencies.
   */
  public DataHomeTradeDetailPresenterFactory(
      Provider<DataHomeTradeDetailModel2> firstProvider,
      Provider<DataHomeTradeDetailView> secondProvider,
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

  public static DataHomeTradeDetailPresenterFactory create(
      Provider<DataHomeTradeDetailModel2> firstProvider,
      Provider<DataHomeTradeDetailView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Same as the constructor; the factory keeps the providers and defers every get call until a
    // presenter is requested.
    return new DataHomeTradeDetailPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static DataHomeTradeDetailPresenter newInstance(
      Provider<DataHomeTradeDetailModel2> firstProvider,
      Provider<DataHomeTradeDetailView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // The presenter is created before any injection because the injector writes fields on an
    // existing object. A failure in any provider's get stops the build and no presenter is
    // returned.
    DataHomeTradeDetailPresenter instance = new DataHomeTradeDetailPresenter(firstProvider.get(), secondProvider.get());
    DataHomeTradeDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DataHomeTradeDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DataHomeTradeDetailPresenter_MembersInjector.injectAppManager(instance, thirdProvider.get());
    // The image loader is assigned last, after the error handler, application and app manager.
    DataHomeTradeDetailPresenter_MembersInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public DataHomeTradeDetailPresenter get() {
    // Every call goes through newInstance, so the presenter is never cached here.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
