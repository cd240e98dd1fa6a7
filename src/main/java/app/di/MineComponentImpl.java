/*
 * Builds the presenter for a MineFragment from a MineModule and an AppComponent given to Builder2.
 * build() requires both and runs initialize(), which chains the providers. AppComponent lookups
 * feed a cached MineModel. The module combines with that model into a ClearCacheModel and on its
 * own yields a UserInfoView. These and three more AppComponent lookups go to
 * app.di4.MinePresenterFactory. inject() writes the cached presenter into the fragment through
 * MyBaseFragment_MembersInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseFragment_MembersInjector;
import com.zalravik.merchant.mvp.model.MineModel;
import com.zalravik.merchant.mvp.presenter.MinePresenter;
import com.zalravik.merchant.mvp.ui.fragment.MineFragment;

import com.jess.arms.di.component.AppComponent;
import app.contract.ClearCacheModel;
import app.contract.UserInfoView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import app.di2.MineModule;
import app.di3.MineModelFactory;
import app.di4.MinePresenterFactory;
import com.jess.arms.integration.AppManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineComponentImpl implements MineComponent {
  /**
   * Set once in initialize() and therefore not final, because Java only allows final fields to be
   * assigned in a constructor or initializer.
   */
  private RepositoryProvider repositoryProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MineModel> mineModelProvider;

  private Provider<ClearCacheModel> mineModuleProvider;

  private Provider<UserInfoView> mineDataProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ApiServiceProvider apiServiceProvider;

  private ConfigProvider configProvider;

  private Provider<MinePresenter> presenterProvider;

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Order matters: every factory takes providers assigned above it, and a reordered line would
   * receive null. The wrapped factories run on the first get(), not here.
   */
  private void initialize(final Builder2 builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.mineModelProvider = DoubleCheck.provider(MineModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    // Qualified because the imported app.di4.MinePresenterFactory takes the simple name. This
    // app.di2 factory turns the module and the cached model into the ClearCacheModel.
    this.mineModuleProvider = DoubleCheck.provider(app.di2.MinePresenterFactory.create(builder.module, mineModelProvider));
    this.mineDataProvider = DoubleCheck.provider(app.di2.MineViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Cached, so all fragments injected by one component share a MinePresenter, and a new
    // component yields a new one.
    this.presenterProvider = DoubleCheck.provider(MinePresenterFactory.create(mineModuleProvider, mineDataProvider, errorHandlerProvider, applicationProvider, apiServiceProvider, configProvider));
  }

  /**
   * The first call triggers the provider chain; later calls reuse the cached presenter.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    MyBaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineComponentImpl(Builder2 builder) {
    initialize(builder);
  }

  /**
   * Public with a private constructor, so instances come from builder(). Its setters throw
   * NullPointerException on null at once. The AppComponent setter is named initialize() and is
   * separate from the component's own initialize().
   */
  public static final class Builder2 {
    private MineModule module;

    private AppComponent appComponent;

    public MineComponent build() {
      // The module is checked first, so with neither set the message names MineModule.
      if (module == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineComponentImpl(this);
    }

    public Builder2 mineModule(MineModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder2 initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder2() {}
  }

  /**
   * This and the five similar providers below call the AppComponent on each get() without caching.
   * A null result turns into a NullPointerException with the message shown.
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
