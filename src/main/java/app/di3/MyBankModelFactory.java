/*
 * Creates MyBankModel instances for dependency injection. The factory stores three providers and,
 * on each get(), passes them to newInstance. newInstance constructs the model with a
 * RepositoryManager and then sets its Gson and Application through the injector helper.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.MyBankModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class MyBankModelFactory implements Factory<MyBankModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyBankModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyBankModel get() {
    // Each call returns a new model; any sharing of one instance must be arranged outside this
    // factory.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MyBankModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyBankModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MyBankModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Field injection happens only after the constructor returns.
    MyBankModel instance = new MyBankModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.MyBankModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.MyBankModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
