package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.BindMachineModel;

import inject.MembersInjector;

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

}
