/*
 * Dagger Factory for PasswordView. get goes through provideInstance to provideNonNull, which reads
 * RegisterModule.getView() on each call rather than caching it.
 */
package app.di2;

import app.contract.PasswordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PasswordView held by RegisterModule, asking the module again on every get().
 */
public final class RegisterApiFactory implements Factory<PasswordView> {
  private final RegisterModule module;

  public RegisterApiFactory(RegisterModule module) {
    this.module = module;
  }

  public static RegisterApiFactory create(RegisterModule module) {
    return new RegisterApiFactory(module);
  }

  public static PasswordView provideInstance(RegisterModule module) {
    return provideNonNull(module);
  }

  public static PasswordView provideNonNull(RegisterModule module) {
    // A null view stops here as a NullPointerException with this message. This is the first point
    // where RegisterModule's unchecked constructor argument is tested.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PasswordView get() {
    return provideInstance(module);
  }
}
