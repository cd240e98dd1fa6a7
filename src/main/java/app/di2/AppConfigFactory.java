package app.di2;

import app.contract.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binding for AppConfig that asks the module for a value on every get(); nothing is kept here.
 */
public final class AppConfigFactory implements Factory<AppConfig> {
    private final AppModule module;

    public AppConfigFactory(AppModule module) {
        this.module = module;
    }

    public static AppConfigFactory create(AppModule module) {
        return new AppConfigFactory(module);
    }

    public static AppConfig provide(AppModule module) {
        return provideValue(module);
    }

    public static AppConfig provideValue(AppModule module) {
        // If the module returns null, this fails here instead of reaching callers.
        return Preconditions.checkNotNull(module.getAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppConfig get() {
        return provide(this.module);
    }
}
