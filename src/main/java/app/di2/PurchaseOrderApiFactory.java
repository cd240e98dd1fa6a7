/*
 * Dagger Factory for PurchaseOrderView backed by ActivityModule. There is no provideInstance step,
 * so get calls provideNonNull directly.
 */
package app.di2;

import app.contract.PurchaseOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PurchaseOrderView that module.getView() returns, asking the module again on every
 * get().
 */
public final class PurchaseOrderApiFactory implements Factory<PurchaseOrderView> {
  private final ActivityModule module;

  public PurchaseOrderApiFactory(ActivityModule module) {
    this.module = module;
  }

  public static PurchaseOrderApiFactory create(ActivityModule module) {
    return new PurchaseOrderApiFactory(module);
  }

  public static PurchaseOrderView provideNonNull(ActivityModule module) {
    // A null view from the module becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseOrderView get() {
    return provideNonNull(module);
  }
}
