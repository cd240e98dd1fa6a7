/*
 * Produces a VerifyModel on each get() by taking a ChangePhoneModel from the injected provider and
 * passing it through ChangePhoneModule.bindModel, which returns the same object under the
 * VerifyModel type. Static provideInstance mirrors the instance path without a factory.
 */
package app.di2;

import app.contract.VerifyModel;
import com.zalravik.merchant.mvp.model.ChangePhoneModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangePhoneModelFactory implements Factory<VerifyModel> {
  private final ChangePhoneModule module;

  private final Provider<ChangePhoneModel> modelProvider;

  public ChangePhoneModelFactory(ChangePhoneModule module,
      Provider<ChangePhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ChangePhoneModelFactory create(ChangePhoneModule module,
      Provider<ChangePhoneModel> modelProvider) {
    return new ChangePhoneModelFactory(module, modelProvider);
  }

  public static VerifyModel provideInstance(ChangePhoneModule module,
      Provider<ChangePhoneModel> modelProvider) {
    // The provider is asked once per call; nothing is cached here.
    return provideNonNull(module, modelProvider.get());
  }

  public static VerifyModel provideNonNull(ChangePhoneModule module, ChangePhoneModel model) {
    // A null from bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VerifyModel get() {
    return provideInstance(module, modelProvider);
  }
}
