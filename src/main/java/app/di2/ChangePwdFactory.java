/*
 * Builds the ProfileEditModel binding. get passes the module and provider to provideInstance,
 * which pulls one ChangePwdModel; provideNonNull then passes that model through the module's
 * bindModel.
 */
package app.di2;

import app.contract.ProfileEditModel;
import com.zalravik.merchant.mvp.model.ChangePwdModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ProfileEditModel by handing a ChangePwdModel from modelProvider to ChangePwdModule.bindModel, which
 * returns it unchanged.
 */
public final class ChangePwdFactory implements Factory<ProfileEditModel> {
  private final ChangePwdModule module;

  /**
   * Queried once per get; whether that yields a fresh model or a shared one is up to this
   * provider.
   */
  private final Provider<ChangePwdModel> modelProvider;

  public ChangePwdFactory(ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ChangePwdFactory create(ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    return new ChangePwdFactory(module, modelProvider);
  }

  public static ProfileEditModel provideInstance(ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  public static ProfileEditModel provideNonNull(ChangePwdModule module, ChangePwdModel model) {
    // A null from the provider or from bindModel ends here in a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileEditModel get() {
    return provideInstance(module, modelProvider);
  }
}
