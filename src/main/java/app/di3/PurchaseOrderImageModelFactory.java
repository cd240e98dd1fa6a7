/*
 * Makes PurchaseOrderImageModel instances for Dagger. get() hands the stored providers to
 * newInstance, which constructs the model around a RepositoryManager. It then assigns the gson and
 * application fields through the static setters of PurchaseOrderImageModelMembersInjector.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.PurchaseOrderImageModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class PurchaseOrderImageModelFactory implements Factory<PurchaseOrderImageModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PurchaseOrderImageModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchaseOrderImageModel get() {
    // Each call constructs a new model; no instance is kept.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderImageModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PurchaseOrderImageModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderImageModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    PurchaseOrderImageModel instance = new PurchaseOrderImageModel(serviceProvider.get());
    // These setters write the model's gson and application fields directly, so they must run after
    // the constructor returns.
    PurchaseOrderImageModelMembersInjector.setGson(instance, gsonProvider.get());
    PurchaseOrderImageModelMembersInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
