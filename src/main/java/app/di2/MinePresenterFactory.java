/*
 * Produces a ClearCacheModel on each get() by taking a MineModel from the injected provider and
 * passing it to MineModule.provideMine, whose result is returned after a null check. Static
 * provideInstance follows the same path without a factory instance.
 */
package app.di2;

import app.contract.ClearCacheModel;
import com.zalravik.merchant.mvp.model.MineModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<ClearCacheModel> {
  private final MineModule module;

  private final Provider<MineModel> modelProvider;

  public MinePresenterFactory(MineModule module, Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MinePresenterFactory create(MineModule module, Provider<MineModel> modelProvider) {
    return new MinePresenterFactory(module, modelProvider);
  }

  public static ClearCacheModel provideInstance(MineModule module, Provider<MineModel> modelProvider) {
    // The provider is asked once per call; nothing is cached.
    return provideNonNull(module, modelProvider.get());
  }

  public static ClearCacheModel provideNonNull(MineModule module, MineModel model) {
    // A null from provideMine raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMine(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClearCacheModel get() {
    return provideInstance(module, modelProvider);
  }
}
