/*
 * Turns each get into one modelProvider.get() and one bindModel call on ActivityModule, returning
 * the result as a PurchaseOrderContract. There is no provideInstance overload, so the model is
 * fetched inside get itself.
 */
package app.di2;

import app.contract.PurchaseOrderContract;
import com.zalravik.merchant.mvp.model.PurchaseOrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PurchaseOrderContract by handing a PurchaseOrderModel from modelProvider to
 * module.bindModel.
 */
public final class PurchaseOrderFactory implements Factory<PurchaseOrderContract> {
  private final ActivityModule module;

  /**
   * Each get calls this provider once; whether models are shared between calls depends on the
   * provider.
   */
  private final Provider<PurchaseOrderModel> modelProvider;

  public PurchaseOrderFactory(ActivityModule module, Provider<PurchaseOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PurchaseOrderFactory create(ActivityModule module,
                                            Provider<PurchaseOrderModel> modelProvider) {
    return new PurchaseOrderFactory(module, modelProvider);
  }

  public static PurchaseOrderContract provideNonNull(ActivityModule module, PurchaseOrderModel model) {
    // A null from bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseOrderContract get() {
    return provideNonNull(module, modelProvider.get());
  }
}
