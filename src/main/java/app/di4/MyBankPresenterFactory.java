package app.di4;

import android.app.Application;

import app.contract.BankRecordView;
import app.contract.ProfileModel;

import com.zalravik.merchant.mvp.presenter.MyBankPresenter;
import com.zalravik.merchant.mvp.presenter.MyBankPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a MyBankPresenter. The ProfileModel and BankRecordView go to the constructor, and the
 * other four values are written as fields through MyBankPresenterMembersInjector.
 */
public final class MyBankPresenterFactory implements b_2<MyBankPresenter> {
  private final a_2<ProfileModel> modelProvider;

  private final a_2<BankRecordView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Only stores the references. No get() happens until a presenter is built.
   */
  public MyBankPresenterFactory(
      a_2<ProfileModel> modelProvider,
      a_2<BankRecordView> repositoryProvider,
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
  public MyBankPresenter get() {
    // Each call creates a separate presenter through newInstance. Nothing is held between calls.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyBankPresenterFactory create(
      a_2<ProfileModel> modelProvider,
      a_2<BankRecordView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new MyBankPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static MyBankPresenter newInstance(
        a_2<ProfileModel> modelProvider,
        a_2<BankRecordView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // The fields below are set only after construction, so the constructor sees them unset by this
    // factory. If any get() throws, no presenter is returned.
    MyBankPresenter instance = new MyBankPresenter(modelProvider.get(), repositoryProvider.get());
    MyBankPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyBankPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyBankPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MyBankPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
