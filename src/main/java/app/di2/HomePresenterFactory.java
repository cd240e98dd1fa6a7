/*
 * Produces a HomeModel2 on each get() by taking a HomeModel from the injected provider and passing
 * it to HomeModule.bindModel, which returns it unchanged under the HomeModel2 type.
 */
package app.di2;

import app.contract.HomeModel2;
import com.zalravik.merchant.mvp.model.HomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomeModel2> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomePresenterFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HomePresenterFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomePresenterFactory(module, modelProvider);
  }

  public static HomeModel2 provideInstance(HomeModule module, Provider<HomeModel> modelProvider) {
    // One provider call per invocation; nothing is cached.
    return provideNonNull(module, modelProvider.get());
  }

  public static HomeModel2 provideNonNull(HomeModule module, HomeModel model) {
    // A null from bindModel raises NullPointerException with this message instead of returning
    // null.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeModel2 get() {
    return provideInstance(module, modelProvider);
  }
}
