package app.di2;

import app.contract.HomeModel2;
import com.zalravik.merchant.mvp.model.HomeModel;
import inject.InstanceFactory;
import inject.NullChecks;
import provider.InstanceProvider;

/**
 * Supplies a HomeModel2 by handing a HomeModel from modelProvider to HomeModule.bindModel, which
 * returns it unchanged.
 */
public final class HomePresenterFactory implements InstanceFactory<HomeModel2> {
  private final HomeModule module;

  private final InstanceProvider<HomeModel> modelProvider;

  public HomePresenterFactory(HomeModule module, InstanceProvider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HomePresenterFactory create(HomeModule module, InstanceProvider<HomeModel> modelProvider) {
    return new HomePresenterFactory(module, modelProvider);
  }

  public static HomeModel2 provideInstance(HomeModule module, InstanceProvider<HomeModel> modelProvider) {
    // modelProvider is asked for a model on every call; nothing here caches the result.
    return provideNonNull(module, modelProvider.get());
  }

  public static HomeModel2 provideNonNull(HomeModule module, HomeModel model) {
    // The bound result is passed through NullChecks.checkNotNull, whose message marks null as not
    // allowed.
    return NullChecks.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeModel2 get() {
    return provideInstance(module, modelProvider);
  }
}
