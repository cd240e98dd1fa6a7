package app.di4;

import android.app.Application;

import app.contract.SearchBankContract;
import app.contract.SearchBankView;

import com.zalravik.merchant.mvp.presenter.KDBSearchBankPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import w1.c_2;

import y3.b_2;

import z1.d_2;

import z3.a_2;

/**
 * Builds a KDBSearchBankPresenter. Its field setup goes through
 * KDBSearchBankPresenter_MembersInjector in this same package, not through a class next to the
 * presenter.
 */
public final class KDBSearchBankPresenterFactory implements b_2<KDBSearchBankPresenter> {
  private final a_2<SearchBankContract> modelProvider;

  private final a_2<SearchBankView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<d_2> imageLoaderProvider;

  /**
   * Stores the six references without calling get() on any of them, so construction cannot fail on
   * an unavailable value.
   */
  public KDBSearchBankPresenterFactory(
      a_2<SearchBankContract> modelProvider,
      a_2<SearchBankView> repositoryProvider,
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
  public KDBSearchBankPresenter get() {
    // Creates a new presenter on each call by delegating to newInstance. Nothing is cached.
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static KDBSearchBankPresenterFactory create(
      a_2<SearchBankContract> modelProvider,
      a_2<SearchBankView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<d_2> imageLoaderProvider) {
    return new KDBSearchBankPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static KDBSearchBankPresenter newInstance(
        a_2<SearchBankContract> modelProvider,
        a_2<SearchBankView> repositoryProvider,
        a_2<RxErrorHandler> errorHandlerProvider,
        a_2<Application> applicationProvider,
        a_2<c_2> appManagerProvider,
        a_2<d_2> imageLoaderProvider) {
    // The SearchBankContract and SearchBankView are fetched for the constructor first. The other
    // four values are written afterwards, so they are unavailable while the constructor runs. An
    // exception from any get() discards the half-built instance.
    KDBSearchBankPresenter instance = new KDBSearchBankPresenter(modelProvider.get(), repositoryProvider.get());
    KDBSearchBankPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    KDBSearchBankPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    KDBSearchBankPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    KDBSearchBankPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
