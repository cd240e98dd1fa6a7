/*
 * Supplies the UserInfoView that MineModule.getModule returns, asking the module again on each
 * get().
 */
package app.di2;

import app.contract.UserInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewFactory implements Factory<UserInfoView> {
  private final MineModule module;

  public MineViewFactory(MineModule module) {
    this.module = module;
  }

  public static MineViewFactory create(MineModule module) {
    return new MineViewFactory(module);
  }

  /**
   * get() delegates here with the module passed to its constructor.
   */
  public static UserInfoView provideInstance(MineModule module) {
    return provideNonNull(module);
  }

  public static UserInfoView provideNonNull(MineModule module) {
    // A null from getModule throws NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(module.getModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoView get() {
    return provideInstance(module);
  }
}
