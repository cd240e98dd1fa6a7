/*
 * Resolves a PurchaseOrderImageContract per get() call, with no caching, so every call reaches
 * modelProvider and the module again. The static provideInstance and provideNonNull methods expose
 * each step, letting callers pass a module and provider, or a ready model, without building a
 * factory.
 */
package app.di2;

import app.contract.PurchaseOrderImageContract;
import com.zalravik.merchant.mvp.model.PurchaseOrderImageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PurchaseOrderImageContract by handing a PurchaseOrderImageModel from modelProvider to
 * the bindModel of a PurchaseOrderImageModule.
 */
public final class PurchaseOrderImagePresenterFactory implements
    Factory<PurchaseOrderImageContract> {
  private final PurchaseOrderImageModule module;

  /**
   * Asked for a value on each get(); whether that is a new model depends on the provider.
   */
  private final Provider<PurchaseOrderImageModel> modelProvider;

  public PurchaseOrderImagePresenterFactory(PurchaseOrderImageModule module,
      Provider<PurchaseOrderImageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PurchaseOrderImagePresenterFactory create(PurchaseOrderImageModule module,
      Provider<PurchaseOrderImageModel> modelProvider) {
    return new PurchaseOrderImagePresenterFactory(module, modelProvider);
  }

  public static PurchaseOrderImageContract provideInstance(PurchaseOrderImageModule module,
      Provider<PurchaseOrderImageModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  public static PurchaseOrderImageContract provideNonNull(PurchaseOrderImageModule module,
      PurchaseOrderImageModel model) {
    // A null from bindModel is rejected with NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseOrderImageContract get() {
    return provideInstance(module, modelProvider);
  }
}
