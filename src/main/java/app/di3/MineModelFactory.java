/*
 * Supplies MineModel instances to dependency injection. get() forwards the stored providers to
 * newInstance. newInstance builds the model around a RepositoryManager, then sets its Gson and
 * Application through MineModelInjector.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.MineModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class MineModelFactory implements Factory<MineModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MineModel get() {
    // Each call yields a new model and invokes all three providers once.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MineModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MineModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static MineModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The inject calls below need this constructed instance, so their order after construction
    // matters.
    MineModel instance = new MineModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.MineModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.MineModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
