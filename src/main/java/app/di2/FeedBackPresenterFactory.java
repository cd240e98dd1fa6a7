package app.di2;

import app.contract.OrderModel;
import com.zalravik.merchant.mvp.model.FeedBackModel;
import inject.InstanceFactory;
import inject.NullChecks;
import provider.InstanceProvider;

/**
 * Supplies an OrderModel by handing a FeedBackModel from modelProvider to
 * FeedBackModule.bindModel, which returns it unchanged.
 */
public final class FeedBackPresenterFactory implements InstanceFactory<OrderModel> {
  private final FeedBackModule module;

  private final InstanceProvider<FeedBackModel> modelProvider;

  public FeedBackPresenterFactory(FeedBackModule module, InstanceProvider<FeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static FeedBackPresenterFactory create(FeedBackModule module,
                                                InstanceProvider<FeedBackModel> modelProvider) {
    return new FeedBackPresenterFactory(module, modelProvider);
  }

  public static OrderModel provideInstance(FeedBackModule module,
                                           InstanceProvider<FeedBackModel> modelProvider) {
    // modelProvider is asked for a model on every call; nothing here caches the result.
    return provideNonNull(module, modelProvider.get());
  }

  public static OrderModel provideNonNull(FeedBackModule module, FeedBackModel model) {
    // The bound result is passed through NullChecks.checkNotNull, whose message marks null as not
    // allowed.
    return NullChecks.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderModel get() {
    return provideInstance(module, modelProvider);
  }
}
