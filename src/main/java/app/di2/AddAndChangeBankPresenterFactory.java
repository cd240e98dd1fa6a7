/*
 * Produces an AddAndChangeBankModel2 on each get() by taking an AddAndChangeBankModel from the
 * injected provider and passing it to AddAndChangeBankModule.bindModel, which returns it unchanged
 * under the supertype. Static provideInstance gives the same result without keeping a factory
 * around, and create is an alternative to the constructor.
 */
package app.di2;

import app.contract.AddAndChangeBankModel2;
import com.zalravik.merchant.mvp.model.AddAndChangeBankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddAndChangeBankPresenterFactory implements Factory<AddAndChangeBankModel2> {
  private final AddAndChangeBankModule module;

  private final Provider<AddAndChangeBankModel> modelProvider;

  public AddAndChangeBankPresenterFactory(AddAndChangeBankModule module,
      Provider<AddAndChangeBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AddAndChangeBankPresenterFactory create(AddAndChangeBankModule module,
      Provider<AddAndChangeBankModel> modelProvider) {
    return new AddAndChangeBankPresenterFactory(module, modelProvider);
  }

  public static AddAndChangeBankModel2 provideInstance(AddAndChangeBankModule module,
      Provider<AddAndChangeBankModel> modelProvider) {
    // The provider is consulted on every call; this class keeps no cached result.
    return provideNonNull(module, modelProvider.get());
  }

  public static AddAndChangeBankModel2 provideNonNull(AddAndChangeBankModule module,
      AddAndChangeBankModel model) {
    // Null from bindModel raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddAndChangeBankModel2 get() {
    return provideInstance(module, modelProvider);
  }
}
