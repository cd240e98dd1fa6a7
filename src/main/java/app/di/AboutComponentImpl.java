/*
 * Builds the presenter for an AboutActivity from an AboutModule and the app-wide AppComponent,
 * both passed to the Builder2 that builder() returns. build() checks that both are set and then
 * runs initialize(), which chains the providers. AppComponent lookups feed a cached AboutModel.
 * The module plus that model yield the AuthModel, and the module alone yields the UpdateInfoView.
 * These and three more AppComponent lookups go to AboutPresenterFactory. inject() then writes the
 * cached presenter into the activity's mPresenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.AboutModel;
import com.zalravik.merchant.mvp.presenter.AboutPresenter;
import com.zalravik.merchant.mvp.ui.activity.AboutActivity;

import com.jess.arms.di.component.AppComponent;
import app.contract.AuthModel;
import app.contract.UpdateInfoView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import app.di2.AboutModule;
import app.di3.AboutModelFactory;
import app.di4.AboutPresenterFactory;
import com.jess.arms.integration.AppManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutComponentImpl implements AboutComponent {
  /**
   * The provider fields are assigned once in initialize() and not declared final, because Java
   * lets final fields be set only in a constructor or initializer.
   */
  private RepositoryProvider repositoryProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AboutModel> aboutModelProvider;

  private Provider<AuthModel> aboutModuleProvider;

  private Provider<UpdateInfoView> aboutDataProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ApiServiceProvider apiServiceProvider;

  private ConfigProvider configProvider;

  private Provider<AboutPresenter> presenterProvider;

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Order matters: each factory reads providers assigned on earlier lines, so moving a line above
   * one it reads would pass a null provider. Nothing is built here yet. Wrapped factories run on
   * the first get(), and the AppComponent-backed providers call the AppComponent only inside their
   * own get().
   */
  private void initialize(final Builder2 builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first result, so every consumer in this component shares one
    // AboutModel.
    this.aboutModelProvider = DoubleCheck.provider(AboutModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    // Written fully qualified because the imported app.di3.AboutModelFactory takes the simple
    // name. This one combines the module with the cached model.
    this.aboutModuleProvider = DoubleCheck.provider(app.di2.AboutModelFactory.create(builder.module, aboutModelProvider));
    this.aboutDataProvider = DoubleCheck.provider(app.di2.AboutViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // This provider is cached too. Injecting two AboutActivity instances with the same component
    // gives both the same AboutPresenter, while a new component builds a new one.
    this.presenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(aboutModuleProvider, aboutDataProvider, errorHandlerProvider, applicationProvider, apiServiceProvider, configProvider));
  }

  /**
   * The first call runs the whole provider chain; later calls reuse the cached presenter.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  private AboutComponentImpl(Builder2 builder) {
    initialize(builder);
  }

  /**
   * Both setters throw NullPointerException on null at once, so build() fails only when a setter
   * was never called. The private constructor means instances come from builder().
   */
  public static final class Builder2 {
    private AboutModule module;

    private AppComponent appComponent;

    public Builder2 module(AboutModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AboutComponent build() {
      // The module is checked first, so if neither input was set the message names AboutModule.
      if (module == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AboutComponentImpl(this);
    }

    private Builder2() {}
  }

  /**
   * This and the five similar providers below call the AppComponent on every get() without
   * caching. A null result becomes a NullPointerException carrying the message shown.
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
