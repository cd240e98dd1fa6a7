/*
 * Dagger factory that builds a StatisticsModel by pulling a FeedBackListModel from its provider
 * and passing it to FeedBackListModule.provideFeedBackList. Each get() asks the provider again, so
 * whether the model is shared depends on how that provider is scoped.
 */
package app.di2;

import app.contract.StatisticsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalravik.merchant.mvp.model.FeedBackListModel;

public final class FeedBackListFactory implements Factory<StatisticsModel> {
    private final FeedBackListModule module;
    private final Provider<FeedBackListModel> provider;

    public FeedBackListFactory(FeedBackListModule module, Provider<FeedBackListModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FeedBackListFactory create(FeedBackListModule module, Provider<FeedBackListModel> provider) {
        return new FeedBackListFactory(module, provider);
    }

    public static StatisticsModel provide(FeedBackListModule module, Provider<FeedBackListModel> provider) {
        // The provider is queried before the module is called, so errors from building the model
        // surface here.
        return provideModel(module, provider.get());
    }

    public static StatisticsModel provideModel(FeedBackListModule module, FeedBackListModel model) {
        // A null from the module raises a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideFeedBackList(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StatisticsModel get() {
        return provide(this.module, this.provider);
    }
}
