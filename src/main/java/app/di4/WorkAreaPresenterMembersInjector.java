/*
 * Provides static setters that write the ImageLoader, Application, RxErrorHandler and AppManager
 * straight into a WorkAreaPresenter's fields. Since WorkAreaPresenter sits in another package,
 * those fields must remain public for these writes to compile.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.WorkAreaPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class WorkAreaPresenterMembersInjector implements MembersInjector<WorkAreaPresenter> {
  @Override
  public void injectMembers(WorkAreaPresenter instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectImageLoader(WorkAreaPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(WorkAreaPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(WorkAreaPresenter instance, RxErrorHandler errorHandler) {
    // The error handler goes to mErrorHandler, so renaming that field on the presenter breaks this
    // assignment.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectAppManager(WorkAreaPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
