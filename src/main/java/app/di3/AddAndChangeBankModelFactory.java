/*
 * Creates AddAndChangeBankModel instances on demand for Dagger. The constructor sets the three
 * providers once in final fields, and each get() reads them. newInstance does the work: it obtains
 * a RepositoryManager for constructor injection, then passes the Gson and the Application to the
 * model through its injector helper.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.AddAndChangeBankModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class AddAndChangeBankModelFactory implements Factory<AddAndChangeBankModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddAndChangeBankModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddAndChangeBankModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static counterpart of the constructor; it stores the providers as given and calls none of them
   * until get() runs.
   */
  public static AddAndChangeBankModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddAndChangeBankModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static AddAndChangeBankModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    AddAndChangeBankModel instance = new AddAndChangeBankModel(serviceProvider.get());
    // Field injection follows construction, so the model's constructor cannot see gson or
    // application yet.
    com.zalravik.merchant.mvp.model.AddAndChangeBankModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.AddAndChangeBankModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
