/*
 * Wires SettingModel in two phases: construction with a RepositoryManager, then
 * SettingModelInjector writes Gson and Application. newInstance is static, so it can build a model
 * from the providers without a factory instance.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.SettingModel;
import com.zalravik.merchant.mvp.model.SettingModelInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

/**
 * Produces SettingModel from three providers. Each get repeats the full build, so no two calls share
 * a model.
 */
public final class SettingModel_Factory implements Factory<SettingModel> {
  /**
   * Read only inside newInstance, once per model built.
   */
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingModel_Factory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static SettingModel_Factory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SettingModel_Factory(serviceProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and Application are injected once the constructor has returned, so the constructor
   * cannot depend on them.
   */
  public static SettingModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The providers are asked in this order, each once; a throw from the second or third call
    // loses the model already constructed.
    SettingModel instance = new SettingModel(serviceProvider.get());
    SettingModelInjector.injectGson(instance, gsonProvider.get());
    SettingModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
