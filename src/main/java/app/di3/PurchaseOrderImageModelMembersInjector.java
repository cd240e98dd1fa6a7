package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.PurchaseOrderImageModel;

import dagger.MembersInjector;

public final class PurchaseOrderImageModelMembersInjector implements MembersInjector<PurchaseOrderImageModel> {
  /**
   * Assigns the field directly, so gson must remain reachable from this package.
   */
  public static void setGson(PurchaseOrderImageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setApplication(PurchaseOrderImageModel instance, Application application) {
    instance.application = application;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(PurchaseOrderImageModel instance) {
  }
}
