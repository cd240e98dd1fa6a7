/*
 * Builds the presenter for a MerchantSearchActivity from an AppComponent and an IdentityView, both
 * handed to the Builder2 that builder() returns. build() checks both and runs initialize().
 * initialize() wraps AppComponent lookups in providers and caches a MerchantSearchModel built from
 * three of them. It wraps the IdentityView object as given, not derived from a module, and feeds
 * all six providers to MerchantSearchPresenterFactory. inject() writes the cached presenter into
 * the activity's mPresenter field.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.MerchantSearchModel;
import com.zalravik.merchant.mvp.presenter.MerchantSearchPresenter;
import com.zalravik.merchant.mvp.ui.activity.MerchantSearchActivity;

import com.jess.arms.di.component.AppComponent;
import app.contract.IdentityView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import app.di3.MerchantSearchModelFactory;
import app.di4.MerchantSearchPresenterFactory;
import com.jess.arms.integration.AppManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantSearchComponentImpl implements MerchantSearchComponent {
  /**
   * Assigned once in initialize() and therefore not final, because Java allows final fields to be
   * set only in a constructor or initializer.
   */
  private RepositoryProvider repositoryProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MerchantSearchModel> merchantSearchModelProvider;

  /**
   * Holds the exact IdentityView passed to the builder, so every get() returns that same object.
   */
  private Provider<IdentityView> moduleProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ApiServiceProvider apiServiceProvider;

  private ConfigProvider configProvider;

  private Provider<MerchantSearchPresenter> presenterProvider;

  public static MerchantSearchComponent.Builder2 builder() {
    return new Builder2();
  }

  /**
   * Each factory call reads providers assigned above it, so reordering would pass a null provider.
   * Wrapped factories run lazily on the first get(), and the AppComponent providers query the
   * AppComponent only inside get().
   */
  private void initialize(final Builder2 builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached by DoubleCheck, so the presenter and any later consumer share one model.
    this.merchantSearchModelProvider = DoubleCheck.provider(MerchantSearchModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // The presenter is cached as well. Two activities injected by one component share a presenter,
    // while each new component builds its own.
    this.presenterProvider = DoubleCheck.provider(MerchantSearchPresenterFactory.create((Provider) merchantSearchModelProvider, moduleProvider, errorHandlerProvider, applicationProvider, apiServiceProvider, configProvider));
  }

  /**
   * The first call here builds the model and the presenter; later calls reuse them.
   */
  private MerchantSearchActivity injectMerchantSearchActivity(MerchantSearchActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MerchantSearchActivity activity) {
    injectMerchantSearchActivity(activity);
  }

  private MerchantSearchComponentImpl(Builder2 builder) {
    initialize(builder);
  }

  /**
   * A private class behind builder(), so callers see only the MerchantSearchComponent.Builder2
   * interface. Its setters throw NullPointerException on null right away, which leaves build() to
   * catch setters that were never called.
   */
  private static final class Builder2 implements MerchantSearchComponent.Builder2 {
    private AppComponent appComponent;

    private IdentityView module;

    @Override
    public MerchantSearchComponent build() {
      // AppComponent is checked first, so with neither input set the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(IdentityView.class.getCanonicalName() + " must be set");
      }
      return new MerchantSearchComponentImpl(this);
    }

    @Override
    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder2 module(IdentityView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * This and the five providers after it query the AppComponent on every get() without caching.
   * They raise a NullPointerException with the shown message if it returns null.
   */
  private static class RepositoryProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
