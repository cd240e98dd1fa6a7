/*
 * Builds BindMachineModel instances for a Dagger component. get() delegates to newInstance with
 * the stored providers. newInstance constructs the model around a RepositoryManager and then fills
 * its gson and application fields through the static setters of BindMachineModelMembersInjector.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.BindMachineModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class BindMachineModelFactory implements Factory<BindMachineModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindMachineModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindMachineModel get() {
    // Each call constructs a new model and invokes each provider once.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static BindMachineModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BindMachineModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static BindMachineModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    BindMachineModel instance = new BindMachineModel(serviceProvider.get());
    // These setters assign the gson and application fields directly, after the constructor has
    // returned.
    BindMachineModelMembersInjector.setGson(instance, gsonProvider.get());
    BindMachineModelMembersInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
