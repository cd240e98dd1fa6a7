/*
 * Assigns dependencies to package-visible fields of a BindMachinePresenter through four static
 * setters, which a factory calls one after another once the presenter is constructed. Each setter
 * writes one field directly and does no checking, so a null argument leaves that field null.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.BindMachinePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class BindMachinePresenterMembersInjector implements MembersInjector<BindMachinePresenter> {
  /**
   * The parameter is named dataProvider, but its value is stored in the imageLoader field.
   */
  public static void injectDataProvider(BindMachinePresenter instance, ImageLoader dataProvider) {
    instance.imageLoader = dataProvider;
  }

  public static void injectApplication(BindMachinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(BindMachinePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(BindMachinePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(BindMachinePresenter instance) {
  }
}
