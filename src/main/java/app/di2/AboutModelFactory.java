/*
 * Turns an AboutModel from the injected provider into an AuthModel on each get(), by way of
 * AboutModule.bindModel, which hands back the same object under its supertype.
 */
package app.di2;

import app.contract.AuthModel;
import com.zalravik.merchant.mvp.model.AboutModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutModelFactory implements Factory<AuthModel> {
  private final AboutModule module;

  private final Provider<AboutModel> modelProvider;

  public AboutModelFactory(AboutModule module, Provider<AboutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AboutModelFactory create(AboutModule module, Provider<AboutModel> modelProvider) {
    return new AboutModelFactory(module, modelProvider);
  }

  /**
   * Asks the provider once per call, so whether callers share one model depends on that provider.
   */
  public static AuthModel provideInstance(AboutModule module, Provider<AboutModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  public static AuthModel provideNonNull(AboutModule module, AboutModel model) {
    // A null from bindModel, for example a null model from the provider, raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthModel get() {
    return provideInstance(module, modelProvider);
  }
}
