/*
 * Supplies the FeedbackListView that FeedBackListModule.getModule returns, asking the module
 * afresh on each get() call.
 */
package app.di2;

import app.contract.FeedbackListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<FeedbackListView> {
  private final FeedBackListModule component;

  public AppContextFactory(FeedBackListModule component) {
    this.component = component;
  }

  public static AppContextFactory create(FeedBackListModule component) {
    return new AppContextFactory(component);
  }

  /**
   * Static path for callers that keep no factory instance; get() delegates here with its stored
   * module.
   */
  public static FeedbackListView provideInstance(FeedBackListModule component) {
    return provideNonNull(component);
  }

  public static FeedbackListView provideNonNull(FeedBackListModule component) {
    // A null result from getModule triggers a NullPointerException with this message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(component.getModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeedbackListView get() {
    return provideInstance(component);
  }
}
