/*
 * Supplies the BindMachineView that BindMachineModule.getView returns, going back to the module on
 * every get() without caching.
 */
package app.di2;

import app.contract.BindMachineView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindMachineViewFactory implements Factory<BindMachineView> {
  private final BindMachineModule module;

  public BindMachineViewFactory(BindMachineModule module) {
    this.module = module;
  }

  public static BindMachineViewFactory create(BindMachineModule module) {
    return new BindMachineViewFactory(module);
  }

  /**
   * get() delegates here with its stored module.
   */
  public static BindMachineView provideInstance(BindMachineModule module) {
    return provideNonNull(module);
  }

  public static BindMachineView provideNonNull(BindMachineModule module) {
    // A null view from the module throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindMachineView get() {
    return provideInstance(module);
  }
}
