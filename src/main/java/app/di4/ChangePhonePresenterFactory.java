package app.di4;

import android.app.Application;

import app.contract.ExitView;
import app.contract.VerifyModel;

import com.zalravik.merchant.mvp.presenter.ChangePhonePresenter;
import com.zalravik.merchant.mvp.presenter.ChangePhonePresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a ChangePhonePresenter. The VerifyModel and ExitView go to the constructor, and the other
 * four values are set as fields through ChangePhonePresenterMembersInjector.
 */
public final class ChangePhonePresenterFactory implements b_2<ChangePhonePresenter> {
  private final a_2<VerifyModel> modelProvider;

  private final a_2<ExitView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Keeps the six references as passed. Nothing is fetched here, so values come in fresh on each
   * build.
   */
  public ChangePhonePresenterFactory(
      a_2<VerifyModel> modelProvider,
      a_2<ExitView> repositoryProvider,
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
  public ChangePhonePresenter get() {
    // Returns a new presenter on every call. There is no caching, so repeated calls give distinct
    // objects.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static ChangePhonePresenterFactory create(
      a_2<VerifyModel> modelProvider,
      a_2<ExitView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new ChangePhonePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static ChangePhonePresenter newInstance(
        a_2<VerifyModel> modelProvider,
        a_2<ExitView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // The constructor finishes before any of the four fields is written, so it must not depend on
    // them. Every get() runs once per build, and an exception from one aborts it with no result.
    ChangePhonePresenter instance = new ChangePhonePresenter(modelProvider.get(), repositoryProvider.get());
    ChangePhonePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePhonePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ChangePhonePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ChangePhonePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
