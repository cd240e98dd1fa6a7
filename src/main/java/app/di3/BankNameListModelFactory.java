/*
 * Produces BankNameListModel objects for dependency injection. A factory made by create or by the
 * constructor keeps three providers. On each get() it passes them to newInstance, which constructs
 * the model with a RepositoryManager and then sets its Gson and Application.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.BankNameListModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class BankNameListModelFactory implements Factory<BankNameListModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BankNameListModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BankNameListModel get() {
    // No instance is kept between calls; two calls give two distinct models.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static BankNameListModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BankNameListModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static BankNameListModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Providers are resolved in a fixed order: service first, then gson, then application.
    BankNameListModel instance = new BankNameListModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.BankNameListModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.BankNameListModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
