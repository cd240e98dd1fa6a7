/*
 * Supplies ChangePwdModel objects to Dagger. A factory holds three providers and turns each get()
 * into a newInstance call. newInstance constructs the model with a RepositoryManager and then
 * injects a Gson and the Application through ChangePwdModelInjector.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.ChangePwdModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class ChangePwdModelFactory implements Factory<ChangePwdModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangePwdModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePwdModel get() {
    // Every call yields a separate model, so state set on one is not seen by another.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static ChangePwdModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChangePwdModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static ChangePwdModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Each provider is asked for a value here, once per model built.
    ChangePwdModel instance = new ChangePwdModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.ChangePwdModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.ChangePwdModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
