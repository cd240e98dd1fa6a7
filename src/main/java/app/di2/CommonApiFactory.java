/*
 * Exposes ChangePhoneModule's view as a Dagger Factory of ExitView. Every path, whether get,
 * provideInstance or provideNonNull, ends in the same checked module.getView() call.
 */
package app.di2;

import app.contract.ExitView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ExitView held by ChangePhoneModule, asking the module again on every get().
 */
public final class CommonApiFactory implements Factory<ExitView> {
  private final ChangePhoneModule module;

  public CommonApiFactory(ChangePhoneModule module) {
    this.module = module;
  }

  public static CommonApiFactory create(ChangePhoneModule module) {
    return new CommonApiFactory(module);
  }

  public static ExitView provideInstance(ChangePhoneModule module) {
    return provideNonNull(module);
  }

  public static ExitView provideNonNull(ChangePhoneModule module) {
    // Throws NullPointerException with this message if getView returns null, so a null ExitView
    // never reaches the caller.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExitView get() {
    return provideInstance(module);
  }
}
