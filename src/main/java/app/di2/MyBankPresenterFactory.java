package app.di2;

import app.contract.ProfileModel;
import com.zalravik.merchant.mvp.model.MyBankModel;
import inject.InstanceFactory;
import inject.NullChecks;
import provider.InstanceProvider;

/**
 * Supplies a ProfileModel by handing a MyBankModel from modelProvider to MyBankModule.bindModel,
 * which returns it unchanged.
 */
public final class MyBankPresenterFactory implements InstanceFactory<ProfileModel> {
  private final MyBankModule module;

  private final InstanceProvider<MyBankModel> modelProvider;

  public MyBankPresenterFactory(MyBankModule module, InstanceProvider<MyBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MyBankPresenterFactory create(MyBankModule module,
                                              InstanceProvider<MyBankModel> modelProvider) {
    return new MyBankPresenterFactory(module, modelProvider);
  }

  public static ProfileModel provideInstance(MyBankModule module,
                                             InstanceProvider<MyBankModel> modelProvider) {
    // modelProvider is asked for a model on every call; nothing here caches the result.
    return provideNonNull(module, modelProvider.get());
  }

  public static ProfileModel provideNonNull(MyBankModule module, MyBankModel model) {
    // The bound result is passed through NullChecks.checkNotNull, whose message marks null as not
    // allowed.
    return NullChecks.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileModel get() {
    return provideInstance(module, modelProvider);
  }
}
