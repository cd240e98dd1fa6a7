package app.di2;

import app.contract.VerifyModel;
import com.zalravik.merchant.mvp.model.ChangePhoneModel;
import inject.InstanceFactory;
import inject.NullChecks;
import provider.InstanceProvider;

/**
 * Supplies a VerifyModel by handing a ChangePhoneModel from modelProvider to
 * ChangePhoneModule.bindModel, which returns it unchanged.
 */
public final class ChangePhoneModelFactory implements InstanceFactory<VerifyModel> {
  private final ChangePhoneModule module;

  private final InstanceProvider<ChangePhoneModel> modelProvider;

  public ChangePhoneModelFactory(ChangePhoneModule module,
      InstanceProvider<ChangePhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ChangePhoneModelFactory create(ChangePhoneModule module,
      InstanceProvider<ChangePhoneModel> modelProvider) {
    return new ChangePhoneModelFactory(module, modelProvider);
  }

  public static VerifyModel provideInstance(ChangePhoneModule module,
      InstanceProvider<ChangePhoneModel> modelProvider) {
    // modelProvider is asked for a model on every call; nothing here caches the result.
    return provideNonNull(module, modelProvider.get());
  }

  public static VerifyModel provideNonNull(ChangePhoneModule module, ChangePhoneModel model) {
    // The bound result is passed through NullChecks.checkNotNull, whose message marks null as not
    // allowed.
    return NullChecks.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VerifyModel get() {
    return provideInstance(module, modelProvider);
  }
}
