/*
 * Writes PurchaseOrderModel's gson and application fields by plain assignment from two static
 * helpers. Neither helper checks for null, and calling one twice simply overwrites the field.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.PurchaseOrderModel;

import dagger.MembersInjector;

public final class PurchaseOrderModel_MembersInjector implements MembersInjector<PurchaseOrderModel> {
  /**
   * Assigns the field directly, so gson must remain reachable from this package.
   */
  public static void injectGson(PurchaseOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PurchaseOrderModel instance, Application application) {
    // This is the same direct write as injectGson, so the application field must also stay visible
    // from app.di3.
    instance.application = application;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(PurchaseOrderModel instance) {
  }
}
