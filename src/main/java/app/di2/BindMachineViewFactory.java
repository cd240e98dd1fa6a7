package app.di2;

import app.contract.BindMachineView;
import inject.InstanceFactory;
import inject.NullChecks;

/**
 * Supplies the BindMachineView that module.getView() returns, asking the module again on every
 * get().
 */
public final class BindMachineViewFactory implements InstanceFactory<BindMachineView> {
  private final BindMachineModule module;

  public BindMachineViewFactory(BindMachineModule module) {
    this.module = module;
  }

  public static BindMachineViewFactory create(BindMachineModule module) {
    return new BindMachineViewFactory(module);
  }

  public static BindMachineView provideInstance(BindMachineModule module) {
    return provideNonNull(module);
  }

  public static BindMachineView provideNonNull(BindMachineModule module) {
    // The result is passed through NullChecks.checkNotNull, whose message marks null as not
    // allowed.
    return NullChecks.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindMachineView get() {
    return provideInstance(module);
  }
}
