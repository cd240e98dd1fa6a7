/*
 * Supplies the LogoutView held by a ForgetPwdModule, asking getView again on each get() rather
 * than caching.
 */
package app.di2;

import app.contract.LogoutView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdViewFactory implements Factory<LogoutView> {
  private final ForgetPwdModule module;

  public ForgetPwdViewFactory(ForgetPwdModule module) {
    this.module = module;
  }

  public static ForgetPwdViewFactory create(ForgetPwdModule module) {
    return new ForgetPwdViewFactory(module);
  }

  /**
   * get() delegates here using the module from its constructor.
   */
  public static LogoutView provideInstance(ForgetPwdModule module) {
    return provideNonNull(module);
  }

  public static LogoutView provideNonNull(ForgetPwdModule module) {
    // A null view in the module surfaces here as a NullPointerException carrying this message on
    // first use, not at construction.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogoutView get() {
    return provideInstance(module);
  }
}
