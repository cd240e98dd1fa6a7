/*
 * Builds AboutModel instances for a Dagger component. create wraps three providers in a factory,
 * and that factory's get() calls newInstance. newInstance pulls a RepositoryManager for the
 * constructor, then sets the Gson and the Application through the model's injector. Nothing is
 * cached here, so each get() returns a new model and calls every provider once.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.AboutModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class AboutModelFactory implements Factory<AboutModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutModel get() {
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static AboutModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AboutModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static AboutModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The constructor has to run first, because the two injections below write into this existing
    // instance.
    AboutModel instance = new AboutModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.AboutModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.AboutModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
