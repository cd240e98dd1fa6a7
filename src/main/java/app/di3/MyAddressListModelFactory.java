/*
 * Produces MyAddressListModel objects for Dagger. create builds the factory from three providers
 * without calling them. Each get() runs newInstance, which constructs the model with a
 * RepositoryManager and then injects a Gson and the Application into it.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.MyAddressListModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class MyAddressListModelFactory implements Factory<MyAddressListModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyAddressListModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyAddressListModel get() {
    // Nothing is memoized, so two calls return two distinct models.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MyAddressListModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyAddressListModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MyAddressListModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Providers are resolved per model in the order service, gson, application.
    MyAddressListModel instance = new MyAddressListModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.MyAddressListModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.MyAddressListModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
