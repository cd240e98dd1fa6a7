/*
 * Builds a RegisterModel in a fixed order: the RepositoryManager goes to the constructor, then
 * RegisterModelInjector sets Gson and Application. get delegates to the static newInstance, so
 * factories made by create or by the constructor share one path. The factory itself holds only the
 * three providers.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.RegisterModel;
import com.zalravik.merchant.mvp.model.RegisterModelInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

/**
 * Produces RegisterModel from three providers. Each get repeats the full build, so no two calls share
 * a model.
 */
public final class RegisterModel_Factory implements Factory<RegisterModel> {
  /**
   * Its value is passed to RegisterModel's constructor; get is called on it once per model.
   */
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterModel_Factory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static RegisterModel_Factory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RegisterModel_Factory(serviceProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and Application are injected once the constructor has returned, so the constructor
   * cannot depend on them.
   */
  public static RegisterModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Each of the three providers is called exactly once per model, in this order. An exception
    // from a later one discards the half-built model.
    RegisterModel instance = new RegisterModel(serviceProvider.get());
    RegisterModelInjector.injectGson(instance, gsonProvider.get());
    RegisterModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
