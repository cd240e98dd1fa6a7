/*
 * Gets one SettingModel per call from modelProvider, passes it to SettingModule.bindModel and
 * returns it as a LogoutModel. get and provideInstance share this path, while provideNonNull takes
 * a model that is already built.
 */
package app.di2;

import app.contract.LogoutModel;
import com.zalravik.merchant.mvp.model.SettingModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a LogoutModel by handing a SettingModel from modelProvider to SettingModule.bindModel, which
 * returns it unchanged.
 */
public final class SettingFactory implements Factory<LogoutModel> {
  private final SettingModule module;

  /**
   * The factory keeps the provider, not a model, so any sharing of SettingModel instances is
   * decided by the provider.
   */
  private final Provider<SettingModel> modelProvider;

  public SettingFactory(SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SettingFactory create(SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingFactory(module, modelProvider);
  }

  public static LogoutModel provideInstance(SettingModule module, Provider<SettingModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  public static LogoutModel provideNonNull(SettingModule module, SettingModel model) {
    // A null here can come only from the provider, since bindModel returns its argument; it ends
    // in NullPointerException.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogoutModel get() {
    return provideInstance(module, modelProvider);
  }
}
