/*
 * Exposes ChangePwdModule's view as a Dagger Factory of TipView. The get, provideInstance and
 * provideNonNull methods all end in the same module.getView() call, which is guarded by a null
 * check.
 */
package app.di2;

import app.contract.TipView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TipView held by ChangePwdModule, asking the module again on every get().
 */
public final class ChangePwdApiFactory implements Factory<TipView> {
  private final ChangePwdModule module;

  public ChangePwdApiFactory(ChangePwdModule module) {
    this.module = module;
  }

  public static ChangePwdApiFactory create(ChangePwdModule module) {
    return new ChangePwdApiFactory(module);
  }

  public static TipView provideInstance(ChangePwdModule module) {
    return provideNonNull(module);
  }

  public static TipView provideNonNull(ChangePwdModule module) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // holds a null view, so callers never receive null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TipView get() {
    return provideInstance(module);
  }
}
