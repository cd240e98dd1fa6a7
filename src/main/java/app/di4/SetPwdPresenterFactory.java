/*
 * Creates SetPwdPresenter objects for Dagger from six providers passed in when the factory is
 * made. get hands the providers to the static newInstance, which builds the presenter from the
 * model and view. newInstance then sets four more dependencies through
 * SetPwdPresenterMembersInjector. Since the constructor runs on every call, each get returns a
 * newly built presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.SetPwdPresenter;
import com.zalravik.merchant.mvp.presenter.SetPwdPresenterMembersInjector;

import app.contract.HintView;
import app.contract.SmsModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class SetPwdPresenterFactory implements Factory<SetPwdPresenter> {
  /**
   * The model from this provider is the constructor's first argument and the view from
   * secondProvider its second.
   */
  private final Provider<SmsModel> firstProvider;

  private final Provider<HintView> secondProvider;

  /**
   * These four providers are only used after construction, to set fields on the presenter.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  public SetPwdPresenterFactory(
      Provider<SmsModel> firstProvider,
      Provider<HintView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // The providers are stored as given, with no null check and no call to any of them.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static SetPwdPresenterFactory create(
      Provider<SmsModel> firstProvider,
      Provider<HintView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    return new SetPwdPresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static SetPwdPresenter newInstance(
      Provider<SmsModel> firstProvider,
      Provider<HintView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // Construction precedes injection because the setter calls below need an existing object; a
    // failing provider stops the build before a presenter is returned.
    SetPwdPresenter instance = new SetPwdPresenter(firstProvider.get(), secondProvider.get());
    SetPwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SetPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetPwdPresenterMembersInjector.injectAppManager(instance, thirdProvider.get());
    // Assigning the image loader is the last step; only after it are all four injected fields set.
    SetPwdPresenterMembersInjector.injectImageLoader(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public SetPwdPresenter get() {
    // Runs the whole build again on each call, with no caching.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
