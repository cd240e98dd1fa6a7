package app.di2;

import app.contract.ClearCacheModel;
import com.zalravik.merchant.mvp.model.MineModel;
import inject.InstanceFactory;
import inject.NullChecks;
import provider.InstanceProvider;

/**
 * Supplies a ClearCacheModel by passing a MineModel from modelProvider to module.provideMine.
 */
public final class MinePresenterFactory implements InstanceFactory<ClearCacheModel> {
  private final MineModule module;

  private final InstanceProvider<MineModel> modelProvider;

  public MinePresenterFactory(MineModule module, InstanceProvider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MinePresenterFactory create(MineModule module, InstanceProvider<MineModel> modelProvider) {
    return new MinePresenterFactory(module, modelProvider);
  }

  public static ClearCacheModel provideInstance(MineModule module, InstanceProvider<MineModel> modelProvider) {
    // modelProvider is asked for a model on every call; nothing here caches the result.
    return provideNonNull(module, modelProvider.get());
  }

  public static ClearCacheModel provideNonNull(MineModule module, MineModel model) {
    // The result is passed through NullChecks.checkNotNull, whose message marks null as not
    // allowed.
    return NullChecks.checkNotNull(module.provideMine(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClearCacheModel get() {
    return provideInstance(module, modelProvider);
  }
}
