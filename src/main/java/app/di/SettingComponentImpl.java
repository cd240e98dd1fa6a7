/*
 * Builds the objects behind the settings screen and gives its presenter to a SettingActivity. A
 * Builder2 from builder() must receive a SettingModule and an AppComponent before build()
 * constructs the component. initialize wraps AppComponent lookups in Provider classes and caches a
 * SettingModel made from the repository manager, Gson and Application. From the module it caches a
 * LogoutModel that also takes that model, and a UserView that takes only the module. These, with
 * the error handler, app manager and image loader, feed one cached SettingPresenter, which inject
 * places in the activity.
 */
package app.di;

import android.app.Application;

import app.contract.LogoutModel;
import app.contract.UserView;
import app.di2.SettingApiFactory;
import app.di2.SettingFactory;
import app.di2.SettingModule;
import app.di3.SettingModel_Factory;
import app.di4.SettingPresenterFactory;
import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.SettingModel;
import com.zalravik.merchant.mvp.presenter.SettingPresenter;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingComponentImpl implements SettingComponent {
    /**
     * Every provider field is filled exactly once by initialize during construction; none is
     * reassigned afterwards.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<LogoutModel> moduleProvider;
    private Provider<UserView> helperProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<SettingPresenter> presenterProvider;
    private Provider<SettingModel> modelProvider;
    private GsonProvider gsonProvider;

    /**
     * Holds no instance of its own: each get() calls the AppComponent again and throws a
     * NullPointerException with the message below if the answer is null. The five wrapper classes
     * that follow work the same way for their lookups.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        /**
         * Storing the reference is all the constructor does; the lookup waits for get().
         */
        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gathers the SettingModule and AppComponent. Both setters throw a NullPointerException on
     * null right away, and the private constructor makes builder() the only entry point.
     */
    public static final class Builder2 {
        private SettingModule module;
        private AppComponent appComponent;

        public Builder2 setComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SettingComponent build() {
            // With both inputs missing, the module check runs first and its message is the one
            // thrown. Each build() returns a new component with its own cached model and
            // presenter.
            if (module == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SettingComponentImpl(this);
        }

        public Builder2 setModule(SettingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder2() {
        }
    }

    public static Builder2 builder() {
        return new Builder2();
    }

    /**
     * Order follows dependencies: the model provider exists before SettingFactory gets it, and the
     * presenter factory is called last, once all six of its providers are assigned.
     */
    private void initialize(final Builder2 builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));


        // The LogoutModel comes from the module together with the cached SettingModel; DoubleCheck
        // keeps the first one made, so later requests reuse it.
        this.moduleProvider = DoubleCheck.provider(SettingFactory.create(builder.module, modelProvider));


        // Needs only the module, so the UserView does not depend on the model.
        helperProvider = DoubleCheck.provider(SettingApiFactory.create(builder.module));

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(SettingPresenterFactory.create(moduleProvider, helperProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectActivity(settingActivity);
    }

    /**
     * The return value exists for chaining only; inject discards it.
     */
    private SettingActivity injectActivity(SettingActivity settingActivity) {
        MyBaseActivity_MembersInjector.injectMPresenter(settingActivity, presenterProvider.get());
        return settingActivity;
    }

    private SettingComponentImpl(Builder2 builder) {
        initialize(builder);
    }

}
