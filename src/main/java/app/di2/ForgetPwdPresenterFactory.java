/*
 * Produces a LoginModel2 on each get() by taking a ForgetPwdModel from the injected provider and
 * passing it through ForgetPwdModule.bindModel, which returns the same object under the
 * LoginModel2 type. Static provideInstance offers the same path without a factory instance.
 */
package app.di2;

import app.contract.LoginModel2;
import com.zalravik.merchant.mvp.model.ForgetPwdModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgetPwdPresenterFactory implements Factory<LoginModel2> {
  private final ForgetPwdModule module;

  private final Provider<ForgetPwdModel> modelProvider;

  public ForgetPwdPresenterFactory(ForgetPwdModule module, Provider<ForgetPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ForgetPwdPresenterFactory create(ForgetPwdModule module,
                                                 Provider<ForgetPwdModel> modelProvider) {
    return new ForgetPwdPresenterFactory(module, modelProvider);
  }

  public static LoginModel2 provideInstance(ForgetPwdModule module,
                                            Provider<ForgetPwdModel> modelProvider) {
    // The provider is consulted on every call, so sharing of the model depends on it.
    return provideNonNull(module, modelProvider.get());
  }

  public static LoginModel2 provideNonNull(ForgetPwdModule module, ForgetPwdModel model) {
    // Null from bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginModel2 get() {
    return provideInstance(module, modelProvider);
  }
}
