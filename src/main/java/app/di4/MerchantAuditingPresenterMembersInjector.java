/*
 * Assigns dependencies to fields of a MerchantAuditingPresenter through four static setters, which
 * a factory calls after constructing the presenter. Each setter writes one field with no checks,
 * and a null argument is stored as null.
 */
package app.di4;

import android.app.Application;

import com.zalravik.merchant.mvp.presenter.MerchantAuditingPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

public final class MerchantAuditingPresenterMembersInjector implements MembersInjector<MerchantAuditingPresenter> {
  /**
   * Despite the parameter name dataProvider, the value ends up in the imageLoader field.
   */
  public static void injectDataProvider(MerchantAuditingPresenter instance,
      ImageLoader dataProvider) {
    instance.imageLoader = dataProvider;
  }

  public static void injectApplication(MerchantAuditingPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MerchantAuditingPresenter instance,
      RxErrorHandler errorHandler) {
    // The field written here is named errorHandler on this presenter.
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MerchantAuditingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(MerchantAuditingPresenter instance) {
  }
}
