/*
 * Supplies the HomeView stored in a HomeModule, asking getView on every get() with no caching.
 */
package app.di2;

import app.contract.HomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  public static HomeViewFactory create(HomeModule module) {
    return new HomeViewFactory(module);
  }

  public static HomeView provideInstance(HomeModule module) {
    return provideNonNull(module);
  }

  public static HomeView provideNonNull(HomeModule module) {
    // A module built with a null view makes this throw NullPointerException carrying this message
    // on first use.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeView get() {
    return provideInstance(module);
  }
}
