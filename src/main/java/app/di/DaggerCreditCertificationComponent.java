/*
 * Builds the object graph of the credit-certification screen. The static builder() hands out a
 * Builder that collects an AppComponent and a CertificationView, and build() checks both and
 * constructs the component. The constructor runs initialize, which wraps AppComponent getters in
 * small Provider classes and feeds them to CreditCertificationModelFactory and
 * CreditCertificationPresenterFactory, each wrapped in DoubleCheck. inject then writes the
 * memoized presenter into the activity through MyBaseActivity_MembersInjector. Every provider
 * field is assigned once in initialize and only read after that.
 */
package app.di;

import android.app.Application;

import app.contract.CertificationView;
import app.contract.ShopModel;
import app.di3.CreditCertificationModelFactory;
import app.di4.CreditCertificationPresenterFactory;
import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.CreditCertificationModel;
import com.zalravik.merchant.mvp.presenter.CreditCertificationPresenter;
import com.zalravik.merchant.mvp.ui.activity.CreditCertificationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the credit-certification screen. The model and presenter are memoized per component
 * instance, and the view is the exact object given to the builder.
 */
public final class DaggerCreditCertificationComponent implements CreditCertificationComponent {
    /**
     * Holds the CertificationView given to the builder; it is assigned once in initialize and
     * passed to the presenter factory.
     */
    private Provider<CertificationView> moduleProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    /**
     * Memoized by DoubleCheck, so the presenter and any other consumer see one model per
     * component.
     */
    private Provider<ShopModel> modelProvider;
    /**
     * Memoized presenter; every inject on this component receives the same instance.
     */
    private Provider<CreditCertificationPresenter> presenterProvider;
    private GsonProvider gsonProvider;

    /**
     * Every get() delegates to AppComponent again, so no reference is held across calls.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            // Null from AppComponent is rejected here with NullPointerException.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ImageLoaderProvider: no caching, and a null from the getter throws
     * NullPointerException.
     */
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

    /**
     * Gson reaches only the model; the presenter factory is not given this provider.
     */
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
     * This implements the component's Builder2 interface. Each setter returns this concrete
     * builder and throws on null.
     */
    private static final class Builder implements Builder2 {
        private AppComponent appComponent;
        private CertificationView module;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null is rejected at once with NullPointerException, so the null check in build()
            // fires only when this setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CreditCertificationComponent build() {
            // AppComponent is checked before the view, so it is reported first when both are
            // unset.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(CertificationView.class.getCanonicalName() + " must be set");
            }
            // Each build() creates a separate component with its own model and presenter.
            return new DaggerCreditCertificationComponent(this);
        }

        @Override
        public Builder view(CertificationView module) {
            // Stored under the name module, which initialize reads as builder.module; a null is
            // rejected at once, as in appComponent.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }
    }

    /**
     * Each call returns a new builder with both fields unset.
     */
    public static Builder2 builder() {
        return new Builder();
    }

    /**
     * Order matters: the AppComponent wrappers must be assigned before the model factory captures
     * them, and the model before the presenter factory.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck returns one model per component for every get().
        this.modelProvider = DoubleCheck.provider(CreditCertificationModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider)::get);
        // This provider always returns the view passed to view(). It is not memoized separately
        // because the instance already exists.
        this.moduleProvider = InstanceFactory.create(builder.module);


        // These three wrappers are used only by the presenter factory, so they only need to exist
        // before the presenter line below.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // The presenter shares the memoized model and the same applicationProvider the model uses.
        this.presenterProvider = DoubleCheck.provider(CreditCertificationPresenterFactory.create(modelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider));
    }

    @Override
    public void inject(CreditCertificationActivity creditCertificationActivity) {
        // The returned activity is discarded; the injection works by side effect.
        injectActivity(creditCertificationActivity);
    }

    /**
     * Only mPresenter is assigned. A second inject on this component reuses the same presenter.
     */
    private CreditCertificationActivity injectActivity(CreditCertificationActivity creditCertificationActivity) {
        // DoubleCheck calls the presenter factory only on the first get(); later calls return the
        // cached presenter.
        MyBaseActivity_MembersInjector.injectMPresenter(creditCertificationActivity, presenterProvider.get());
        return creditCertificationActivity;
    }

    private DaggerCreditCertificationComponent(Builder builder) {
        // All provider fields are set here before build() returns the component, so inject never
        // finds them null.
        initialize(builder);
    }

}
