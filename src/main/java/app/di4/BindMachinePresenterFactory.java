/*
 * Creates BindMachinePresenter objects on demand from six providers held by the factory. get
 * forwards the providers to the static newInstance, which builds the presenter from the model and
 * view values. newInstance then fills the four remaining fields through the static setters of
 * BindMachinePresenterMembersInjector in the same package. Each get call builds a separate
 * presenter.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.BindMachinePresenter;

import app.contract.BindMachineModel2;
import app.contract.BindMachineView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

public final class BindMachinePresenterFactory implements Factory<BindMachinePresenter> {
  /**
   * The model and view from these first two providers are the only constructor inputs; the other
   * four providers are used after construction.
   */
  private final Provider<BindMachineModel2> firstProvider;

  private final Provider<BindMachineView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> thirdProvider;

  private final Provider<ImageLoader> fourthProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is obtained
   * until get runs.
   */
  public BindMachinePresenterFactory(
      Provider<BindMachineModel2> firstProvider,
      Provider<BindMachineView> secondProvider,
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

  public static BindMachinePresenterFactory create(
      Provider<BindMachineModel2> firstProvider,
      Provider<BindMachineView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    return new BindMachinePresenterFactory(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }

  public static BindMachinePresenter newInstance(
      Provider<BindMachineModel2> firstProvider,
      Provider<BindMachineView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> thirdProvider,
      Provider<ImageLoader> fourthProvider) {
    // The instance has to exist before the setters below can assign its fields. A null provider
    // throws NullPointerException here or at the matching setter call before any presenter is
    // returned.
    BindMachinePresenter instance = new BindMachinePresenter(firstProvider.get(), secondProvider.get());
    BindMachinePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BindMachinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BindMachinePresenterMembersInjector.injectAppManager(instance, thirdProvider.get());
    // The image loader goes through injectDataProvider, which assigns it to the presenter's
    // imageLoader field.
    BindMachinePresenterMembersInjector.injectDataProvider(instance, fourthProvider.get());
    return instance;
  }

  @Override
  public BindMachinePresenter get() {
    // Each call runs newInstance again, so callers that need one shared presenter must keep the
    // first result themselves.
    return newInstance(firstProvider, secondProvider, errorHandlerProvider, applicationProvider, thirdProvider, fourthProvider);
  }
}
