/*
 * Builds the objects behind the password-change screen and gives its presenter to a
 * ChangePwdActivity. A caller gets a Builder2 from builder() and supplies a ChangePwdModule and an
 * AppComponent; build() then constructs the component, whose initialize wraps AppComponent lookups
 * in small Provider classes and chains them. The repository manager, Gson and Application feed the
 * model. The module and the model feed the ProfileEditModel, the module alone feeds the TipView,
 * and all of these plus the error handler, app manager and image loader feed the presenter.
 * DoubleCheck wraps the model, module, helper and presenter providers, so one component yields one
 * of each.
 */
package app.di;

import android.app.Application;

import app.contract.ProfileEditModel;
import app.contract.TipView;
import app.di2.ChangePwdApiFactory;
import app.di2.ChangePwdFactory;
import app.di2.ChangePwdModule;
import app.di3.ChangePwdModelFactory;
import app.di4.ChangePwdPresenterFactory;
import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.ChangePwdModel;
import com.zalravik.merchant.mvp.presenter.ChangePwdPresenter;
import com.zalravik.merchant.mvp.ui.activity.ChangePwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePwdComponentImpl implements ChangePwdComponent {
    /**
     * Assigned once in initialize, which the private constructor always runs, so none of these
     * provider fields is read while still null.
     */
    private Provider<ProfileEditModel> moduleProvider;
    private Provider<TipView> helperProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<ChangePwdPresenter> presenterProvider;
    private Provider<ChangePwdModel> modelProvider;
    private GsonProvider gsonProvider;

    /**
     * Each get() asks the AppComponent again and caches nothing here, so whether callers share one
     * loader is up to the AppComponent. A null answer fails at once with a NullPointerException
     * carrying this message instead of reaching the presenter. The five wrapper classes below
     * follow the same pattern for their own AppComponent method.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            // Only stores the reference; the AppComponent is not consulted until get() is called.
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
     * Collects the two inputs build() needs. Each setter rejects null at once with a
     * NullPointerException, and the private constructor leaves builder() as the only way to get
     * one.
     */
    public static final class Builder2 {
        private ChangePwdModule module;
        private AppComponent appComponent;

        public Builder2 setComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ChangePwdComponent build() {
            // The module is checked before the AppComponent, so with neither set the message names
            // ChangePwdModule. Each successful build() makes a separate component with its own
            // cached objects.
            if (module == null) {
                throw new IllegalStateException(ChangePwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChangePwdComponentImpl(this);
        }

        public Builder2 setModule(ChangePwdModule module) {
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
     * Steps run in dependency order: modelProvider must be assigned before ChangePwdFactory
     * receives it, and every provider handed to the presenter factory must exist by the last line,
     * or a null field would be passed in.
     */
    private void initialize(final Builder2 builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(ChangePwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));


        // The same module object goes to this factory and to ChangePwdApiFactory, so the
        // ProfileEditModel and the TipView come from one module. The ProfileEditModel also
        // receives the cached model.
        this.moduleProvider = DoubleCheck.provider(ChangePwdFactory.create(builder.module, modelProvider));


        helperProvider = DoubleCheck.provider(ChangePwdApiFactory.create(builder.module));

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // The one applicationProvider built earlier serves both the model and the presenter.
        this.presenterProvider = DoubleCheck.provider(ChangePwdPresenterFactory.create(moduleProvider, helperProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(ChangePwdActivity changePwdActivity) {
        injectActivity(changePwdActivity);
    }

    /**
     * Returns its argument only for chaining; inject ignores the result.
     */
    private ChangePwdActivity injectActivity(ChangePwdActivity changePwdActivity) {
        MyBaseActivity_MembersInjector.injectMPresenter(changePwdActivity, presenterProvider.get());
        return changePwdActivity;
    }

    private ChangePwdComponentImpl(Builder2 builder) {
        initialize(builder);
    }

}
