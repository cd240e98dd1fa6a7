/*
 * Dagger Factory whose get calls provideNonNull directly, with no provideInstance step, and reads
 * SignatureLandscapeModule.getView() each time. Being in the same package lets it reach that
 * package-private method.
 */
package app.di2;

import app.contract.SignatureLandscapeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SignatureLandscapeView that module.getView() returns, asking the module again on
 * every get().
 */
public final class SignatureLandscapeApiFactory implements Factory<SignatureLandscapeView> {
  private final SignatureLandscapeModule module;

  public SignatureLandscapeApiFactory(SignatureLandscapeModule module) {
    this.module = module;
  }

  public static SignatureLandscapeApiFactory create(SignatureLandscapeModule module) {
    return new SignatureLandscapeApiFactory(module);
  }

  public static SignatureLandscapeView provideNonNull(SignatureLandscapeModule module) {
    // Turns a null view into a NullPointerException with this message, since the module's
    // constructor accepts null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignatureLandscapeView get() {
    return provideNonNull(module);
  }
}
