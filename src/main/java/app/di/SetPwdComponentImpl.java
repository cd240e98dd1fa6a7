/*
 * Implements SetPwdComponent by building the objects behind the set-password screen and giving its
 * presenter to a SetPwdActivity. builder() returns the private Builder through the Builder2
 * interface; once it holds a HintView and an AppComponent, build() constructs the component. Its
 * initialize wraps AppComponent lookups in Provider classes and caches a model made from the
 * repository manager, Gson and Application. It then wraps the given HintView as it is and caches a
 * presenter built from these plus the error handler, app manager and image loader. No module
 * object or helper provider is involved here; the HintView comes straight from the caller.
 */
package app.di;

import android.app.Application;

import app.contract.HintView;
import app.di3.SetPwdModel_Factory;
import app.di4.SetPwdPresenterFactory;
import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.SetPwdModel;
import com.zalravik.merchant.mvp.presenter.SetPwdPresenter;
import com.zalravik.merchant.mvp.ui.activity.SetPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPwdComponentImpl implements SetPwdComponent {
    /**
     * InstanceFactory returns the exact HintView given to the builder on every get(), with no
     * construction step, so the presenter works with the caller's own object.
     */
    private Provider<HintView> moduleProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<SetPwdModel> modelProvider;
    private Provider<SetPwdPresenter> presenterProvider;
    private GsonProvider gsonProvider;

    /**
     * Looks up the image loader from the AppComponent on every get() and keeps nothing itself. The
     * null check turns a missing value into a NullPointerException with this message. The other
     * five wrapper classes here do the same for their own lookup.
     */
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
     * Private, so outside code reaches it only as a Builder2 from builder(). Its setters declare
     * Builder as the return type, which an override may narrow.
     */
    private static final class Builder implements Builder2 {
        private HintView module;
        private AppComponent appComponent;

        @Override
        public Builder setComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SetPwdComponent build() {
            // Unlike the other builders shown, this one checks the AppComponent first, so with
            // nothing set the error names AppComponent rather than HintView.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(HintView.class.getCanonicalName() + " must be set");
            }
            return new SetPwdComponentImpl(this);
        }

        @Override
        public Builder module(HintView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {
        }
    }

    public static Builder2 builder() {
        return new Builder();
    }

    /**
     * The model provider is built before the presenter provider that consumes it, and all six
     * inputs of the presenter factory exist before the last line, so none is passed as a null
     * field.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(SetPwdModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.moduleProvider = InstanceFactory.create(builder.module);


        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // The method reference forwards each call to modelProvider.get(), so the presenter still
        // receives the single cached SetPwdModel rather than a fresh one.
        this.presenterProvider = DoubleCheck.provider(SetPwdPresenterFactory.create(modelProvider::get, moduleProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(SetPwdActivity setPwdActivity) {
        injectActivity(setPwdActivity);
    }

    private SetPwdActivity injectActivity(SetPwdActivity setPwdActivity) {
        MyBaseActivity_MembersInjector.injectMPresenter(setPwdActivity, presenterProvider.get());
        return setPwdActivity;
    }

    private SetPwdComponentImpl(Builder builder) {
        initialize(builder);
    }

}
