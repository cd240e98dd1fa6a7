package app.di2;

import app.contract.WorkAreaContract;
import com.zalravik.merchant.mvp.model.WorkAreaModel;
import inject.InstanceFactory;
import inject.NullChecks;
import provider.InstanceProvider;

/**
 * Supplies a WorkAreaContract by handing a WorkAreaModel from modelProvider to module.bindModel.
 */
public final class WorkAreaPresenterFactory implements InstanceFactory<WorkAreaContract> {
  private final WorkAreaModule module;

  private final InstanceProvider<WorkAreaModel> modelProvider;

  public WorkAreaPresenterFactory(WorkAreaModule module, InstanceProvider<WorkAreaModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WorkAreaPresenterFactory create(WorkAreaModule module,
                                                InstanceProvider<WorkAreaModel> modelProvider) {
    return new WorkAreaPresenterFactory(module, modelProvider);
  }

  public static WorkAreaContract provideInstance(WorkAreaModule module,
                                                 InstanceProvider<WorkAreaModel> modelProvider) {
    // modelProvider is asked for a model on every call; nothing here caches the result, so each
    // get() repeats the lookup.
    return provideNonNull(module, modelProvider.get());
  }

  public static WorkAreaContract provideNonNull(WorkAreaModule module, WorkAreaModel model) {
    // The bound result is passed through NullChecks.checkNotNull, whose message marks null as not
    // allowed.
    return NullChecks.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkAreaContract get() {
    return provideInstance(module, modelProvider);
  }
}
