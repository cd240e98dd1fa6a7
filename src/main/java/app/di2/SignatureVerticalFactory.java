package app.di2;

import app.contract.SignatureVerticalContract;
import app.inject.BindingFactory;
import app.inject.NullChecks;
import app.provider.ValueProvider;
import com.zalravik.merchant.mvp.model.SignatureVerticalModel;

/**
 * Binding for SignatureVerticalContract. Each get() asks the provider for a model and passes it to
 * the module. Any caching is left to the provider.
 */
public final class SignatureVerticalFactory implements BindingFactory<SignatureVerticalContract> {
    private final AppModule module;
    private final ValueProvider<SignatureVerticalModel> provider;

    public SignatureVerticalFactory(AppModule module, ValueProvider<SignatureVerticalModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SignatureVerticalFactory create(AppModule module, ValueProvider<SignatureVerticalModel> provider) {
        return new SignatureVerticalFactory(module, provider);
    }

    public static SignatureVerticalContract provide(AppModule module, ValueProvider<SignatureVerticalModel> provider) {
        return provideModel(module, provider.get());
    }

    public static SignatureVerticalContract provideModel(AppModule module, SignatureVerticalModel model) {
        // If the module returns null, this fails with the message below, so callers never receive
        // null.
        return NullChecks.checkNotNull(module.getSignatureVerticalContract(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignatureVerticalContract get() {
        return provide(this.module, this.provider);
    }
}
