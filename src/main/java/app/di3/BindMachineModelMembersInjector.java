package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.BindMachineModel;

import dagger.MembersInjector;

public final class BindMachineModelMembersInjector implements MembersInjector<BindMachineModel> {
  /**
   * Writes the field directly, so gson must stay visible from this package.
   */
  public static void setGson(BindMachineModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setApplication(BindMachineModel instance, Application application) {
    instance.application = application;
  }

  /**
   * Holds no providers: the component sets the fields through the static methods above.
   */
  @Override
  public void injectMembers(BindMachineModel instance) {
  }
}
