/*
 * Makes ChangePhoneModel instances for dependency injection. The factory keeps a RepositoryManager
 * provider, a Gson provider and an Application provider. On each get() it passes them to
 * newInstance, which uses the first for the constructor and the other two for field injection
 * through the model's injector.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.ChangePhoneModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class ChangePhoneModelFactory implements Factory<ChangePhoneModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangePhoneModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePhoneModel get() {
    // Builds a new model on every call; nothing is cached here.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static ChangePhoneModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChangePhoneModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static ChangePhoneModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The model must exist before its fields can be injected, hence construction comes before the
    // two inject calls.
    ChangePhoneModel instance = new ChangePhoneModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.ChangePhoneModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.ChangePhoneModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
