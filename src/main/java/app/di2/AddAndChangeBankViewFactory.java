/*
 * Supplies the PlainView held by an AddAndChangeBankModule, reading it from the module on each
 * get() and never caching it.
 */
package app.di2;

import app.contract.PlainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAndChangeBankViewFactory implements Factory<PlainView> {
  private final AddAndChangeBankModule module;

  public AddAndChangeBankViewFactory(AddAndChangeBankModule module) {
    this.module = module;
  }

  public static AddAndChangeBankViewFactory create(AddAndChangeBankModule module) {
    return new AddAndChangeBankViewFactory(module);
  }

  public static PlainView provideInstance(AddAndChangeBankModule module) {
    return provideNonNull(module);
  }

  public static PlainView provideNonNull(AddAndChangeBankModule module) {
    // If the module was built with a null view, this throws NullPointerException carrying this
    // message on first use, not at construction.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlainView get() {
    return provideInstance(module);
  }
}
