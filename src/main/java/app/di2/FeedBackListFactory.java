package app.di2;

import app.contract.StatisticsModel;
import app.inject.BindingFactory;
import app.inject.NullChecks;
import app.provider.ValueProvider;
import com.zalravik.merchant.mvp.model.FeedBackListModel;

/**
 * Binding for StatisticsModel. Each get() fetches a FeedBackListModel from the provider and runs
 * it through the module.
 */
public final class FeedBackListFactory implements BindingFactory<StatisticsModel> {
    private final FeedBackListModule module;
    private final ValueProvider<FeedBackListModel> provider;

    public FeedBackListFactory(FeedBackListModule module, ValueProvider<FeedBackListModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FeedBackListFactory create(FeedBackListModule module, ValueProvider<FeedBackListModel> provider) {
        return new FeedBackListFactory(module, provider);
    }

    public static StatisticsModel provide(FeedBackListModule module, ValueProvider<FeedBackListModel> provider) {
        return provideModel(module, provider.get());
    }

    public static StatisticsModel provideModel(FeedBackListModule module, FeedBackListModel model) {
        // If the module returns null, this fails with this message, so get() never hands out null.
        return NullChecks.checkNotNull(module.provideFeedBackList(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StatisticsModel get() {
        return provide(this.module, this.provider);
    }
}
