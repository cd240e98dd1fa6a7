/*
 * Supplies the WorkAreaView that WorkAreaModule.getView returns, asking the module again on every
 * get().
 */
package app.di2;

import app.contract.WorkAreaView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkAreaViewFactory implements Factory<WorkAreaView> {
  private final WorkAreaModule module;

  public WorkAreaViewFactory(WorkAreaModule module) {
    this.module = module;
  }

  public static WorkAreaViewFactory create(WorkAreaModule module) {
    return new WorkAreaViewFactory(module);
  }

  public static WorkAreaView provideInstance(WorkAreaModule module) {
    return provideNonNull(module);
  }

  public static WorkAreaView provideNonNull(WorkAreaModule module) {
    // A null view from the module surfaces here as a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkAreaView get() {
    return provideInstance(module);
  }
}
