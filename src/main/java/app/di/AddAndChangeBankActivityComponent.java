/*
 * Provides AddAndChangeBankActivity with its presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.AddAndChangeBankModel;
import com.zalravik.merchant.mvp.presenter.AddAndChangeBankPresenter;
import com.zalravik.merchant.mvp.ui.activity.AddAndChangeBankActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.contract.AddAndChangeBankModel2;
import app.contract.PlainView;
import app.di4.AddAndChangeBankPresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

/**
 * Holds only providers, all created in the constructor. Values are created lazily when inject
 * first needs the presenter.
 */
public final class AddAndChangeBankActivityComponent implements AddAndChangeBankInjector {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AddAndChangeBankModel> addAndChangeBankModelProvider;

  /**
   * Holds the AddAndChangeBankModel2 that the module produces from the cached model. DoubleCheck
   * means the module is asked for it only once per component.
   */
  private Provider<AddAndChangeBankModel2> bankModuleProvider;

  /**
   * Holds the PlainView that the module supplies with no model input; it is also cached after the
   * first get.
   */
  private Provider<PlainView> bankRepositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private SessionProvider sessionProvider;

  private ServiceProvider serviceProvider;

  private ConfigProvider configProvider;

  private Provider<AddAndChangeBankPresenter> addAndChangeBankPresenterProvider;

  private AddAndChangeBankActivityComponent(Builder2 builder) {
    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Assignments follow dependency order. Each factory captures the provider fields as they stand
   * at that moment, so the AppComponent wrappers come first, then the model, then the two
   * module-backed providers, and the presenter comes last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {

    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The first get creates the model from the repository manager, Gson and Application, and every
    // later get returns that cached model.
    this.addAndChangeBankModelProvider =
        DoubleCheck.provider(
            app.di3.AddAndChangeBankModelFactory.create(
                this.serviceProvider, this.gsonProvider, this.applicationProvider));

    // Both module-backed factories receive the module object itself rather than a provider, so the
    // module instance set on the builder is the one they consult.
    this.bankModuleProvider =
        DoubleCheck.provider(
            app.di2.AddAndChangeBankPresenterFactory.create(
                builder.bankModule, this.addAndChangeBankModelProvider));

    this.bankRepositoryProvider =
        DoubleCheck.provider(app.di2.AddAndChangeBankViewFactory.create(builder.bankModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.configProvider = new ConfigProvider(builder.appComponent);

    // The presenter receives six typed providers and no cast is applied. Each value is first
    // resolved only when the presenter is built, on the first inject.
    this.addAndChangeBankPresenterProvider =
        DoubleCheck.provider(
            AddAndChangeBankPresenterFactory.create(
                this.bankModuleProvider,
                this.bankRepositoryProvider,
                this.errorHandlerProvider,
                this.applicationProvider,
                this.sessionProvider,
                this.configProvider));
  }

  private AddAndChangeBankActivity injectAddAndChangeBankActivity(
      AddAndChangeBankActivity instance) {
    // The first inject builds the presenter and keeps it. A later inject through this same
    // component passes the same presenter object.
    MyBaseActivity_MembersInjector.injectMPresenter(
        instance, addAndChangeBankPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddAndChangeBankActivity addAndChangeBankActivity) {
    injectAddAndChangeBankActivity(addAndChangeBankActivity);
  }

  /**
   * Calls imageLoader() on the AppComponent on every get and caches nothing. A null result throws
   * NullPointerException instead of reaching the presenter.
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
   * Reads appManager() on each get, with the same null check.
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
   * Reads rxErrorHandler() on each get and rejects null.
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
   * Supplies the RepositoryManager to the model factory.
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
   * A public builder with a private constructor, so it can be obtained only through builder().
   * Each setter fails immediately on null, and it returns this so that calls can be chained.
   */
  public static final class Builder2 {
    private app.di2.AddAndChangeBankModule bankModule;

    private AppComponent appComponent;

    private Builder2() {}

    public Builder2 bankModule(app.di2.AddAndChangeBankModule bankModule) {
      this.bankModule = Preconditions.checkNotNull(bankModule);
      return this;
    }

    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddAndChangeBankInjector build() {
      // The module is checked before the AppComponent. If neither was set, build fails with
      // "app.di2.AddAndChangeBankModule must be set".
      if (bankModule == null) {
        throw new IllegalStateException(
            app.di2.AddAndChangeBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      // The builder passes itself to the constructor. Later setter calls on it do not affect the
      // component already built.
      return new AddAndChangeBankActivityComponent(this);
    }
  }
}
