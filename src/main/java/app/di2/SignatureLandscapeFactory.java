/*
 * Each get fetches one SignatureLandscapeModel from modelProvider and passes it through
 * SignatureLandscapeModule.bindModel, which widens it to SignatureLandscapeContract. The static
 * provideNonNull lets a caller that already has a model skip the provider.
 */
package app.di2;

import app.contract.SignatureLandscapeContract;
import com.zalravik.merchant.mvp.model.SignatureLandscapeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SignatureLandscapeContract by handing a SignatureLandscapeModel from modelProvider to
 * module.bindModel.
 */
public final class SignatureLandscapeFactory implements Factory<SignatureLandscapeContract> {
  private final SignatureLandscapeModule module;

  /**
   * Read once per get; the factory keeps no model of its own.
   */
  private final Provider<SignatureLandscapeModel> modelProvider;

  public SignatureLandscapeFactory(SignatureLandscapeModule module,
                                   Provider<SignatureLandscapeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SignatureLandscapeFactory create(SignatureLandscapeModule module,
                                                 Provider<SignatureLandscapeModel> modelProvider) {
    return new SignatureLandscapeFactory(module, modelProvider);
  }

  public static SignatureLandscapeContract provideNonNull(SignatureLandscapeModule module,
                                                          SignatureLandscapeModel model) {
    // bindModel returns its argument, so this check fails only when the provider gave null,
    // throwing NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignatureLandscapeContract get() {
    return provideNonNull(module, modelProvider.get());
  }
}
