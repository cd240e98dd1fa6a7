/*
 * Wires an AddAddressActivity to its presenter. A builder collects an AppComponent and an
 * AddressView, and the constructor turns them into a chain of providers that ends in one cached
 * AddAddressPresenter. The small wrapper providers read a single service from the AppComponent on
 * every call, while the model and presenter providers are wrapped in DoubleCheck so each component
 * instance creates them at most once. build must succeed before inject can be called, and every
 * activity injected through the same component instance receives the same presenter object.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.AddAddressModel;
import com.zalravik.merchant.mvp.presenter.AddAddressPresenter;
import com.zalravik.merchant.mvp.ui.activity.AddAddressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.contract.AddressView;
import app.di3.AddAddressModelFactory;
import app.di4.AddAddressPresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

/**
 * Its only state is the provider graph that initialize builds in the constructor. No model or
 * presenter exists until inject first asks the presenter provider for its value.
 */
public final class AddAddressActivityComponent implements AddAddressInjector {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck caches the first result. The first get runs AddAddressModelFactory with the
   * repository manager, Gson and Application providers, and every later get returns that same
   * model.
   */
  private Provider<AddAddressModel> addAddressModelProvider;

  /**
   * Built with InstanceFactory, so every get returns the exact AddressView object given to the
   * builder rather than a new one.
   */
  private Provider<AddressView> addAddressRepositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private SessionProvider sessionProvider;

  private ServiceProvider serviceProvider;

  private ConfigProvider configProvider;

  private Provider<AddAddressPresenter> addAddressPresenterProvider;

  private AddAddressActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static AddAddressInjector.Builder2 builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters because each factory captures the provider objects that are
   * in these fields when it is called. A field used before its own assignment would hand null to
   * the factory, so the three AppComponent wrappers and the model provider are set before the
   * presenter provider that consumes them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.addAddressModelProvider =
        DoubleCheck.provider(
            AddAddressModelFactory.create(
                this.serviceProvider, this.gsonProvider, this.applicationProvider));

    this.addAddressRepositoryProvider = InstanceFactory.create(builder.addAddressModule);

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.configProvider = new ConfigProvider(builder.appComponent);

    // The model provider is cast to a raw Provider before it is passed in, which is why the method
    // suppresses unchecked warnings. The other five providers are passed with their own types.
    this.addAddressPresenterProvider =
        DoubleCheck.provider(
            AddAddressPresenterFactory.create(
                (Provider) addAddressModelProvider,
                addAddressRepositoryProvider,
                errorHandlerProvider,
                applicationProvider,
                sessionProvider,
                configProvider));
  }

  private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
    // The first call builds the presenter and caches it. If a second activity is injected through
    // this same component, it gets the identical presenter object.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, addAddressPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddAddressActivity addAddressActivity) {
    injectAddAddressActivity(addAddressActivity);
  }

  /**
   * Calls imageLoader() on the AppComponent on every get and caches nothing. A null result throws
   * NullPointerException with the message below, so the presenter never receives null.
   */
  private static class ConfigProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          this.component.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appManager() from the AppComponent on each get, with the same null check.
   */
  private static class SessionProvider implements Provider<AppManager> {
    private final AppComponent component;

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          this.component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads rxErrorHandler() on each get, with the same null check.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          this.component.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RepositoryManager that the model factory receives.
   */
  private static class ServiceProvider implements Provider<RepositoryManager> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          this.component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          this.component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          this.component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The builder is private and reachable only as the Builder2 interface returned by builder().
   * Each setter rejects null at once with NullPointerException, but a setter that is never called
   * is only caught in build.
   */
  private static final class Builder implements AddAddressInjector.Builder2 {
    private AddressView addAddressModule;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder addAddressModule(AddressView addAddressModule) {
      this.addAddressModule = Preconditions.checkNotNull(addAddressModule);
      return this;
    }

    @Override
    public AddAddressInjector build() {
      // AppComponent is checked first. If neither input was set, the message reads
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      if (addAddressModule == null) {
        throw new IllegalStateException(
            AddressView.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the builder's fields once, during initialize. Setter calls made on
      // this builder afterwards do not change the component it already built.
      return new AddAddressActivityComponent(this);
    }
  }
}
