/*
 * Produces an OrderModel on each get() by taking a FeedBackModel from the injected provider and
 * passing it to FeedBackModule.bindModel, which returns it unchanged under the OrderModel type.
 * Static provideInstance follows the same path without needing a factory instance.
 */
package app.di2;

import app.contract.OrderModel;
import com.zalravik.merchant.mvp.model.FeedBackModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedBackPresenterFactory implements Factory<OrderModel> {
  private final FeedBackModule module;

  private final Provider<FeedBackModel> modelProvider;

  public FeedBackPresenterFactory(FeedBackModule module, Provider<FeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static FeedBackPresenterFactory create(FeedBackModule module,
                                                Provider<FeedBackModel> modelProvider) {
    return new FeedBackPresenterFactory(module, modelProvider);
  }

  public static OrderModel provideInstance(FeedBackModule module,
                                           Provider<FeedBackModel> modelProvider) {
    // Each call goes to the provider again; this class caches nothing.
    return provideNonNull(module, modelProvider.get());
  }

  public static OrderModel provideNonNull(FeedBackModule module, FeedBackModel model) {
    // Null from bindModel raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderModel get() {
    return provideInstance(module, modelProvider);
  }
}
