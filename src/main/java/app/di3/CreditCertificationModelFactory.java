/*
 * Creates CreditCertificationModel instances for dependency injection. create and the constructor
 * only store the three providers. get() does the building through newInstance: the model is
 * constructed with a RepositoryManager, then receives its Gson and Application from the injector
 * helper, so both are in place once newInstance returns.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.CreditCertificationModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class CreditCertificationModelFactory implements Factory<CreditCertificationModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CreditCertificationModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreditCertificationModel get() {
    // No caching: each get() constructs a new model and queries every provider again.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static CreditCertificationModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CreditCertificationModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static CreditCertificationModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Construction must precede the two injections, which write into the instance made here.
    CreditCertificationModel instance = new CreditCertificationModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.CreditCertificationModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.CreditCertificationModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
