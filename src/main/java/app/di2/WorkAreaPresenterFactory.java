/*
 * Produces a WorkAreaContract on each get() by taking a WorkAreaModel from the injected provider
 * and passing it to WorkAreaModule.bindModel, then returning the result after a null check. Static
 * provideInstance gives the same result without a factory instance.
 */
package app.di2;

import app.contract.WorkAreaContract;
import com.zalravik.merchant.mvp.model.WorkAreaModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkAreaPresenterFactory implements Factory<WorkAreaContract> {
  private final WorkAreaModule module;

  private final Provider<WorkAreaModel> modelProvider;

  public WorkAreaPresenterFactory(WorkAreaModule module, Provider<WorkAreaModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WorkAreaPresenterFactory create(WorkAreaModule module,
                                                Provider<WorkAreaModel> modelProvider) {
    return new WorkAreaPresenterFactory(module, modelProvider);
  }

  public static WorkAreaContract provideInstance(WorkAreaModule module,
                                                 Provider<WorkAreaModel> modelProvider) {
    // The provider is asked once per call; nothing is cached.
    return provideNonNull(module, modelProvider.get());
  }

  public static WorkAreaContract provideNonNull(WorkAreaModule module, WorkAreaModel model) {
    // A null from bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkAreaContract get() {
    return provideInstance(module, modelProvider);
  }
}
