/*
 * Dagger factory that hands out AppModule's SignatureVerticalView. The static provide path lets
 * generated code skip building an instance, and get() routes through that same path, so both share
 * one null check.
 */
package app.di2;

import app.contract.SignatureVerticalView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binding for the SignatureVerticalView (module.getAppConfig()), asked for on every get(); nothing
 * is kept here.
 */
public final class AppConfigFactory implements Factory<SignatureVerticalView> {
    private final AppModule module;

    public AppConfigFactory(AppModule module) {
        this.module = module;
    }

    public static AppConfigFactory create(AppModule module) {
        return new AppConfigFactory(module);
    }

    public static SignatureVerticalView provide(AppModule module) {
        return provideValue(module);
    }

    public static SignatureVerticalView provideValue(AppModule module) {
        // checkNotNull throws a NullPointerException carrying this message when getAppConfig()
        // returns null.
        return Preconditions.checkNotNull(module.getAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignatureVerticalView get() {
        return provide(this.module);
    }
}
