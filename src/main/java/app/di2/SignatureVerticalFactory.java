/*
 * Dagger factory producing the SignatureVerticalContract. Each get() fetches a
 * SignatureVerticalModel from the provider and lets AppModule.getSignatureVerticalContract turn it
 * into the contract. The static methods let generated code run the same steps without building a
 * factory, and provideModel accepts a model that is already built.
 */
package app.di2;

import app.contract.SignatureVerticalContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zalravik.merchant.mvp.model.SignatureVerticalModel;

public final class SignatureVerticalFactory implements Factory<SignatureVerticalContract> {
    private final AppModule module;
    private final Provider<SignatureVerticalModel> provider;

    public SignatureVerticalFactory(AppModule module, Provider<SignatureVerticalModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SignatureVerticalFactory create(AppModule module, Provider<SignatureVerticalModel> provider) {
        return new SignatureVerticalFactory(module, provider);
    }

    public static SignatureVerticalContract provide(AppModule module, Provider<SignatureVerticalModel> provider) {
        return provideModel(module, provider.get());
    }

    public static SignatureVerticalContract provideModel(AppModule module, SignatureVerticalModel model) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.getSignatureVerticalContract(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignatureVerticalContract get() {
        return provide(this.module, this.provider);
    }
}
