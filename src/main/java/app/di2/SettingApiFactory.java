/*
 * Dagger Factory for UserView. get, provideInstance and provideNonNull form one chain ending in
 * SettingModule.getView(), which is called again on each get.
 */
package app.di2;

import app.contract.UserView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UserView held by SettingModule, asking the module again on every get().
 */
public final class SettingApiFactory implements Factory<UserView> {
  private final SettingModule module;

  public SettingApiFactory(SettingModule module) {
    this.module = module;
  }

  public static SettingApiFactory create(SettingModule module) {
    return new SettingApiFactory(module);
  }

  public static UserView provideInstance(SettingModule module) {
    return provideNonNull(module);
  }

  public static UserView provideNonNull(SettingModule module) {
    // A null view from the module raises NullPointerException with this message; the module itself
    // never checks.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserView get() {
    return provideInstance(module);
  }
}
