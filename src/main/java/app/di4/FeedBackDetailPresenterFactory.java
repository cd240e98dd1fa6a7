package app.di4;

import android.app.Application;

import app.contract.CommonModel;
import app.contract.CommonView;

import com.zalravik.merchant.mvp.presenter.FeedBackDetailPresenter;
import com.zalravik.merchant.mvp.presenter.FeedBackDetailPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a FeedBackDetailPresenter. The CommonModel and CommonView go to the constructor, and the
 * other four values go into fields through FeedBackDetailPresenterMembersInjector.
 */
public final class FeedBackDetailPresenterFactory implements b_2<FeedBackDetailPresenter> {
  private final a_2<CommonModel> modelProvider;

  private final a_2<CommonView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Stores the references unchanged. No value is resolved at this point, so construction never
   * calls get().
   */
  public FeedBackDetailPresenterFactory(
      a_2<CommonModel> modelProvider,
      a_2<CommonView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public FeedBackDetailPresenter get() {
    // Each call returns a newly built presenter. Nothing is reused between calls.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static FeedBackDetailPresenterFactory create(
      a_2<CommonModel> modelProvider,
      a_2<CommonView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new FeedBackDetailPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static FeedBackDetailPresenter newInstance(
        a_2<CommonModel> modelProvider,
        a_2<CommonView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // The constructor runs before any field write, so it cannot use the error handler,
    // application, app manager or image loader. Each get() runs once per build, and an exception
    // from any of them means no presenter is returned.
    FeedBackDetailPresenter instance = new FeedBackDetailPresenter(modelProvider.get(), repositoryProvider.get());
    FeedBackDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    FeedBackDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
