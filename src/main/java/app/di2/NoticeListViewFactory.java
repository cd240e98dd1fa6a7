/*
 * Supplies the NoticeView stored in a NoticeListModule, reading it through getModel on each get()
 * without caching.
 */
package app.di2;

import app.contract.NoticeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeListViewFactory implements Factory<NoticeView> {
  private final NoticeListModule module;

  public NoticeListViewFactory(NoticeListModule module) {
    this.module = module;
  }

  public static NoticeListViewFactory create(NoticeListModule module) {
    return new NoticeListViewFactory(module);
  }

  public static NoticeView provideInstance(NoticeListModule module) {
    return provideNonNull(module);
  }

  public static NoticeView provideNonNull(NoticeListModule module) {
    // A module built with a null view throws NullPointerException with this message on first use,
    // not at construction.
    return Preconditions.checkNotNull(module.getModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoticeView get() {
    return provideInstance(module);
  }
}
