/*
 * Produces SetPwdModel with constructor injection of the RepositoryManager, followed by field
 * injection of Gson and Application through SetPwdModelInjector. create and the public constructor
 * both yield a factory that holds only providers, and get always goes through newInstance.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.SetPwdModel;
import com.zalravik.merchant.mvp.model.SetPwdModelInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

/**
 * Produces SetPwdModel from three providers. Each get repeats the full build, so no two calls share
 * a model.
 */
public final class SetPwdModel_Factory implements Factory<SetPwdModel> {
  /**
   * Its value is the only constructor argument of SetPwdModel.
   */
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SetPwdModel_Factory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetPwdModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static SetPwdModel_Factory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SetPwdModel_Factory(serviceProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and Application are injected once the constructor has returned, so the constructor
   * cannot depend on them.
   */
  public static SetPwdModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // There is one get per provider per model, in this order. If the Gson or Application provider
    // throws, the model already constructed is dropped and nothing is returned.
    SetPwdModel instance = new SetPwdModel(serviceProvider.get());
    SetPwdModelInjector.injectGson(instance, gsonProvider.get());
    SetPwdModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
