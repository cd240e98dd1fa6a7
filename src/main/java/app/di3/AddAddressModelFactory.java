/*
 * Supplies AddAddressModel objects to dependency injection. get() hands the three stored providers
 * to the static newInstance, and create is the static way to build the factory itself. newInstance
 * builds the model around a RepositoryManager and then injects the Gson and the Application, in
 * that order.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.AddAddressModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class AddAddressModelFactory implements Factory<AddAddressModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddAddressModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddAddressModel get() {
    // Nothing is memoized, so each call builds a fresh model; any scoping must come from whoever
    // holds this factory.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static AddAddressModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddAddressModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static AddAddressModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Each provider's get() runs here once per model built.
    AddAddressModel instance = new AddAddressModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.AddAddressModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.AddAddressModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
