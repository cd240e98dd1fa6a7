/*
 * Wires a BankNameListActivity to its presenter through Dagger providers. Builder2 collects an
 * AppComponent and a MerchantRangeView, and build() rejects either one if it is missing. The
 * constructor then runs initialize() once to chain the providers. Small forwarding providers read
 * RepositoryManager, Gson, Application, RxErrorHandler, AppManager and ImageLoader from the
 * AppComponent. DoubleCheck wraps the model and presenter providers, so each is created at most
 * once per component instance. The presenter is built on the first inject(), and later inject()
 * calls on the same component hand out that same presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.BankNameListModel;
import com.zalravik.merchant.mvp.presenter.BankNameListPresenter;
import com.zalravik.merchant.mvp.ui.activity.BankNameListActivity;

import app.contract.MerchantRangeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di3.BankNameListModelFactory;
import app.di4.BankNameListPresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

@SuppressWarnings("ALL")
public final class BankNameListComponent2 implements BankNameListComponent {
    private CacheProvider cacheProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<BankNameListModel> modelProvider;
    private Provider<MerchantRangeView> moduleProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private SettingsProvider dataProvider;
    private DataProvider settingsProvider;
    private Provider<BankNameListPresenter> presenterProvider;

    /**
     * Private, so an instance exists only after Builder2.build() has confirmed that both the
     * AppComponent and the view are non-null.
     */
    private BankNameListComponent2(Builder2 builder) {

        initialize(builder);
    }

    public static BankNameListComponent.Builder2 builder() {
        return new Builder2();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder2 builder) {
        // These providers keep only the AppComponent reference and query it inside get(), not
        // here. A null returned by the AppComponent therefore shows up only when the presenter is
        // first built.
        this.cacheProvider = new CacheProvider(builder.component);
        this.gsonProvider = new GsonProvider(builder.component);
        this.applicationProvider = new ApplicationProvider(builder.component);
        // DoubleCheck memoizes the model: the first get() builds one BankNameListModel from the
        // RepositoryManager, Gson and Application providers, and every later get() returns that
        // instance.
        this.modelProvider = DoubleCheck.provider(BankNameListModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
        // The builder's MerchantRangeView is wrapped as is, and every get() returns that same
        // object. It becomes the view argument of the presenter factory, and build() has already
        // ruled out null.
        this.moduleProvider = InstanceFactory.create(builder.module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
        // The names are crossed: dataProvider holds a SettingsProvider (component.appManager()) and
        // settingsProvider holds a DataProvider (component.imageLoader()). They reach the presenter factory
        // in that order.
        this.dataProvider = new SettingsProvider(builder.component);
        this.settingsProvider = new DataProvider(builder.component);
        // Assigned last because it consumes every provider above. The argument order must line up
        // with the factory's parameters: model, view, error handler, application, then the
        // AppManager and ImageLoader providers. DoubleCheck keeps it to one presenter per
        // component.
        this.presenterProvider =
                DoubleCheck.provider(
                        BankNameListPresenterFactory.create(
                                (Provider) modelProvider,
                                moduleProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                dataProvider,
                                settingsProvider));
    }

    private BankNameListActivity injectActivity(BankNameListActivity instance) {
        // The first presenterProvider.get() builds the presenter. At that point any null from an
        // AppComponent method becomes a NullPointerException from the forwarding providers.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BankNameListActivity activity) {
        injectActivity(activity);
    }

    /**
     * Reached only through builder(), typed as the BankNameListComponent.Builder2 interface.
     * build() checks component before module, so when both are missing the message names AppComponent.
     */
    private static final class Builder2 implements BankNameListComponent.Builder2 {
        private AppComponent component;

        private MerchantRangeView module;

        @Override
        public BankNameListComponent build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(MerchantRangeView.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the builder's fields straight away. Calling a setter again
            // after build() therefore leaves this component unchanged and only affects a later
            // build().
            return new BankNameListComponent2(this);
        }

        @Override
        public Builder2 appComponent(AppComponent component) {
            // checkNotNull throws NullPointerException on null right here, so build() never sees a
            // null passed in. A second call replaces the earlier value.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder2 module(MerchantRangeView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Calls component.repositoryManager() on every get() with no caching. A null result throws
     * NullPointerException with the message below instead of being returned.
     */
    private static class CacheProvider implements Provider<RepositoryManager> {
        private final AppComponent component;

        CacheProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RepositoryManager get() {
            return Preconditions.checkNotNull(
                    component.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as CacheProvider, forwarding component.appManager().
     */
    private static class SettingsProvider implements Provider<AppManager> {
        private final AppComponent component;

        SettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards component.rxErrorHandler() on each get(), with the same
     * null-to-NullPointerException check as CacheProvider.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        RxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards component.application() on each get(). Both the model factory and the presenter
     * factory receive this provider.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards component.gson() on each get(). Only the model factory uses it.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards component.imageLoader() on each get(). It is the last argument the presenter
     * factory receives.
     */
    private static class DataProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        DataProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
