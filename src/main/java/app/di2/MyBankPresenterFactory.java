/*
 * Produces a ProfileModel on each get() by taking a MyBankModel from the injected provider and
 * passing it to MyBankModule.bindModel, which returns it unchanged under the ProfileModel type.
 * Static provideInstance gives the same result without a factory instance.
 */
package app.di2;

import app.contract.ProfileModel;
import com.zalravik.merchant.mvp.model.MyBankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyBankPresenterFactory implements Factory<ProfileModel> {
  private final MyBankModule module;

  private final Provider<MyBankModel> modelProvider;

  public MyBankPresenterFactory(MyBankModule module, Provider<MyBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MyBankPresenterFactory create(MyBankModule module,
                                              Provider<MyBankModel> modelProvider) {
    return new MyBankPresenterFactory(module, modelProvider);
  }

  public static ProfileModel provideInstance(MyBankModule module,
                                             Provider<MyBankModel> modelProvider) {
    // Each call reaches the provider again; nothing is cached.
    return provideNonNull(module, modelProvider.get());
  }

  public static ProfileModel provideNonNull(MyBankModule module, MyBankModel model) {
    // Null from bindModel raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileModel get() {
    return provideInstance(module, modelProvider);
  }
}
