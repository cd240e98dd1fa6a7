/*
 * Exposes a module's view as a Dagger Factory, with a static provideInstance path for callers that
 * hold only the module.
 */
package app.di2;

import app.contract.PurchaseOrderImageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PurchaseOrderImageView that getView() of a PurchaseOrderImageModule returns, asking
 * again on every get().
 */
public final class PurchaseOrderImageViewFactory implements Factory<PurchaseOrderImageView> {
  private final PurchaseOrderImageModule module;

  public PurchaseOrderImageViewFactory(PurchaseOrderImageModule module) {
    this.module = module;
  }

  public static PurchaseOrderImageViewFactory create(PurchaseOrderImageModule module) {
    return new PurchaseOrderImageViewFactory(module);
  }

  /**
   * get() delegates here with the module stored at construction.
   */
  public static PurchaseOrderImageView provideInstance(PurchaseOrderImageModule module) {
    return provideNonNull(module);
  }

  public static PurchaseOrderImageView provideNonNull(PurchaseOrderImageModule module) {
    // A null from getView is turned into a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseOrderImageView get() {
    return provideInstance(module);
  }
}
