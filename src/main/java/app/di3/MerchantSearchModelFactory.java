/*
 * Builds MerchantSearchModel objects for a Dagger component. The factory's final fields hold the
 * RepositoryManager, Gson and Application providers. Each get() passes them to newInstance, which
 * constructs the model with the repository manager and then injects the other two values.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.MerchantSearchModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class MerchantSearchModelFactory implements Factory<MerchantSearchModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MerchantSearchModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MerchantSearchModel get() {
    // A fresh model results from each call; nothing is reused between calls.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MerchantSearchModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MerchantSearchModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MerchantSearchModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The service provider is read for the constructor; gson and application are read afterwards
    // for field injection, in that order.
    MerchantSearchModel instance = new MerchantSearchModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.MerchantSearchModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.MerchantSearchModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
