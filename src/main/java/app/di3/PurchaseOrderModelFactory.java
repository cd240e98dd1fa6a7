/*
 * Creates PurchaseOrderModel objects for dependency injection. A factory made by create holds
 * three providers. Each get() runs newInstance, which constructs the model with a
 * RepositoryManager and then injects a Gson and the Application through
 * PurchaseOrderModel_MembersInjector.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.PurchaseOrderModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class PurchaseOrderModelFactory implements Factory<PurchaseOrderModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PurchaseOrderModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchaseOrderModel get() {
    // Nothing is cached, so each call yields a separate model.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PurchaseOrderModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static PurchaseOrderModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Construction must come before the two inject calls, which need an existing instance to write
    // into.
    PurchaseOrderModel instance = new PurchaseOrderModel(serviceProvider.get());
    PurchaseOrderModel_MembersInjector.injectGson(instance, gsonProvider.get());
    PurchaseOrderModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
