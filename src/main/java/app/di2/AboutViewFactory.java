/*
 * Supplies the UpdateInfoView stored in an AboutModule; every get() reads the module again, so it
 * returns whatever view the module was built with.
 */
package app.di2;

import app.contract.UpdateInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutViewFactory implements Factory<UpdateInfoView> {
  private final AboutModule module;

  public AboutViewFactory(AboutModule module) {
    this.module = module;
  }

  public static AboutViewFactory create(AboutModule module) {
    return new AboutViewFactory(module);
  }

  public static UpdateInfoView provideInstance(AboutModule module) {
    return provideNonNull(module);
  }

  public static UpdateInfoView provideNonNull(AboutModule module) {
    // A module constructed with a null view makes this throw NullPointerException on the first
    // get(), not at construction.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UpdateInfoView get() {
    return provideInstance(module);
  }
}
