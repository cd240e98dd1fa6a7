/*
 * Builds the objects behind the landscape signature screen and gives its presenter to a
 * SignatureLandscapeActivity. A Builder2 from builder() must receive a SignatureLandscapeModule
 * through signatureLandscapeModule and an AppComponent through its own initialize method; build()
 * then constructs the component. The component's private initialize wraps AppComponent lookups in
 * Provider classes and caches a SignatureLandscapeModel built from the repository manager, Gson
 * and Application. From the module it caches a SignatureLandscapeContract that also takes the
 * model, and a SignatureLandscapeView that takes the module alone. These, plus the error handler,
 * app manager and image loader, produce one cached presenter that inject places in the activity.
 */
package app.di;

import android.app.Application;

import app.contract.SignatureLandscapeView;
import app.contract.SignatureLandscapeContract;
import app.di2.SignatureLandscapeApiFactory;
import app.di2.SignatureLandscapeFactory;
import app.di2.SignatureLandscapeModule;
import app.di3.SignatureLandscapeModel_Factory;
import app.di4.SignatureLandscapePresenterFactory;
import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.SignatureLandscapeModel;
import com.zalravik.merchant.mvp.presenter.SignatureLandscapePresenter;
import com.zalravik.merchant.mvp.ui.activity.SignatureLandscapeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignatureLandscapeComponentImpl implements SignatureLandscapeComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Both module-derived providers are wrapped in DoubleCheck, so each hands out one object per
     * component.
     */
    private Provider<SignatureLandscapeContract> moduleProvider;
    private Provider<SignatureLandscapeView> helperProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<SignatureLandscapePresenter> presenterProvider;
    private Provider<SignatureLandscapeModel> modelProvider;
    private GsonProvider gsonProvider;


    /**
     * Performs a fresh AppComponent call on each get() and caches nothing here; a null result
     * raises a NullPointerException with this message. The other five wrapper classes below do the
     * same for their own method.
     */
    private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
        private final AppComponent appComponent;

        /**
         * Only keeps the reference; nothing is looked up until get().
         */
        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the module and the AppComponent, the latter in a field named component that the outer
     * initialize reads. The private constructor leaves builder() as the only way to obtain one.
     */
    public static final class Builder2 {
        private SignatureLandscapeModule module;
        private AppComponent component;

        /**
         * Despite its name this only stores the AppComponent and returns the builder. It is
         * separate from the outer class's private initialize(Builder2), which does the wiring, and
         * it throws a NullPointerException on null.
         */
        public Builder2 initialize(AppComponent appComponent) {
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SignatureLandscapeComponent build() {
            // Module first, then AppComponent: with both unset, the message names
            // SignatureLandscapeModule. Every build() creates an independent component.
            if (module == null) {
                throw new IllegalStateException(SignatureLandscapeModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SignatureLandscapeComponentImpl(this);
        }

        /**
         * Rejects null immediately, so a failed build() means the setter was never called.
         */
        public Builder2 signatureLandscapeModule(SignatureLandscapeModule module) {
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
     * The model provider is assigned before SignatureLandscapeFactory receives it, and the
     * presenter factory runs last, after all six of its inputs exist; reordering would pass null
     * fields.
     */
    private void initialize(final Builder2 builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
        this.gsonProvider = new GsonProvider(builder.component);
        this.applicationProvider = new ApplicationProvider(builder.component);
        this.modelProvider = DoubleCheck.provider(SignatureLandscapeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));


        // Combines the module with the cached model; DoubleCheck keeps the first
        // SignatureLandscapeContract produced.
        this.moduleProvider = DoubleCheck.provider(SignatureLandscapeFactory.create(builder.module, modelProvider));


        // Depends on the module only, so the SignatureLandscapeView is independent of the model.
        helperProvider = DoubleCheck.provider(SignatureLandscapeApiFactory.create(builder.module));

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
        this.appManagerProvider = new AppManagerProvider(builder.component);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
        // The applicationProvider made earlier is reused here, so model and presenter draw the
        // Application through the same wrapper.
        this.presenterProvider = DoubleCheck.provider(SignatureLandscapePresenterFactory.create(moduleProvider, helperProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(SignatureLandscapeActivity signatureLandscapeActivity) {
        injectActivity(signatureLandscapeActivity);
    }

    /**
     * Returns the activity it was given; inject does not use the value.
     */
    private SignatureLandscapeActivity injectActivity(SignatureLandscapeActivity signatureLandscapeActivity) {
        MyBaseActivity_MembersInjector.injectMPresenter(signatureLandscapeActivity, presenterProvider.get());
        return signatureLandscapeActivity;
    }

    private SignatureLandscapeComponentImpl(Builder2 builder) {
        initialize(builder);
    }

}
