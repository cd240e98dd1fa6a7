/*
 * Supplies the FeedbackTypeView stored in a FeedBackModule, reading it through getModel on each
 * get() without caching.
 */
package app.di2;

import app.contract.FeedbackTypeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackViewFactory implements Factory<FeedbackTypeView> {
  private final FeedBackModule module;

  public FeedBackViewFactory(FeedBackModule module) {
    this.module = module;
  }

  public static FeedBackViewFactory create(FeedBackModule module) {
    return new FeedBackViewFactory(module);
  }

  public static FeedbackTypeView provideInstance(FeedBackModule module) {
    return provideNonNull(module);
  }

  public static FeedbackTypeView provideNonNull(FeedBackModule module) {
    // A module built with a null view makes this throw NullPointerException with this message on
    // the first get(), not at construction.
    return Preconditions.checkNotNull(module.getModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeedbackTypeView get() {
    return provideInstance(module);
  }
}
