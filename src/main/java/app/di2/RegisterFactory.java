/*
 * Builds the RegisterModel2 binding in three steps. get calls provideInstance, which takes one
 * RegisterModel from modelProvider; provideNonNull then passes it through RegisterModule.bindModel
 * and checks the result.
 */
package app.di2;

import app.contract.RegisterModel2;
import com.zalravik.merchant.mvp.model.RegisterModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a RegisterModel2 by handing a RegisterModel from modelProvider to
 * RegisterModule.bindModel, which returns it unchanged.
 */
public final class RegisterFactory implements Factory<RegisterModel2> {
  private final RegisterModule module;

  /**
   * Asked once per get; a provider that does no caching yields a new model on each call.
   */
  private final Provider<RegisterModel> modelProvider;

  public RegisterFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static RegisterFactory create(RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterFactory(module, modelProvider);
  }

  public static RegisterModel2 provideInstance(RegisterModule module, Provider<RegisterModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  public static RegisterModel2 provideNonNull(RegisterModule module, RegisterModel model) {
    // bindModel returns its argument, so a null here means the provider gave null. In that case
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RegisterModel2 get() {
    return provideInstance(module, modelProvider);
  }
}
