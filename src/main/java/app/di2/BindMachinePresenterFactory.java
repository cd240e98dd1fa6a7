/*
 * Produces a BindMachineModel2 on each get() by taking a BindMachineModel from the injected
 * provider and handing it to BindMachineModule.bindModel, whose result must be assignable to
 * BindMachineModel2. Nothing is cached, so repeated calls reach the provider each time. Static
 * provideInstance gives the same result without a factory instance, and create is an alternative
 * to the constructor.
 */
package app.di2;

import app.contract.BindMachineModel2;
import com.zalravik.merchant.mvp.model.BindMachineModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindMachinePresenterFactory implements Factory<BindMachineModel2> {
  private final BindMachineModule module;

  private final Provider<BindMachineModel> modelProvider;

  public BindMachinePresenterFactory(BindMachineModule module,
                                     Provider<BindMachineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BindMachinePresenterFactory create(BindMachineModule module,
                                                   Provider<BindMachineModel> modelProvider) {
    return new BindMachinePresenterFactory(module, modelProvider);
  }

  public static BindMachineModel2 provideInstance(BindMachineModule module,
                                                  Provider<BindMachineModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  public static BindMachineModel2 provideNonNull(BindMachineModule module,
                                                 BindMachineModel model) {
    // Preconditions.checkNotNull rejects a null from bindModel with a NullPointerException
    // carrying this message, so callers never receive null.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }


  @Override
  public BindMachineModel2 get() {
    return provideInstance(module, modelProvider);
  }
}
