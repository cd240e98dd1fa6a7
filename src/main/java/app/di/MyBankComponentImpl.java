/*
 * Builds the presenter for a MyBankActivity from a MyBankModule and an AppComponent passed to
 * Builder2. build() requires both and runs initialize(), which chains the providers. AppComponent
 * lookups feed a cached MyBankModel. The module combined with that model yields a ProfileModel,
 * and the module alone yields a BankRecordView. These and three more AppComponent lookups go to
 * app.di4.MyBankPresenterFactory. inject() places the cached presenter in the activity's
 * mPresenter field.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.MyBankModel;
import com.zalravik.merchant.mvp.presenter.MyBankPresenter;
import com.zalravik.merchant.mvp.ui.activity.MyBankActivity;

import com.jess.arms.di.component.AppComponent;
import app.contract.BankRecordView;
import app.contract.ProfileModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import app.di2.MyBankModule;
import app.di2.MyBankViewFactory;
import app.di3.MyBankModelFactory;
import app.di4.MyBankPresenterFactory;
import com.jess.arms.integration.AppManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigned once in initialize() rather than final, since Java allows final fields to be set only
 * in a constructor or initializer.
 */
public final class MyBankComponentImpl implements MyBankComponent {
  private RepositoryProvider repositoryProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyBankModel> bankModelProvider;

  private Provider<ProfileModel> bankModuleProvider;

  private Provider<BankRecordView> bankDataProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ApiServiceProvider apiServiceProvider;

  private ConfigProvider configProvider;

  private Provider<MyBankPresenter> presenterProvider;

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Each factory receives providers assigned on earlier lines; reordering would pass a null
   * provider. Nothing is constructed until the first get().
   */
  private void initialize(final Builder2 builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.bankModelProvider = DoubleCheck.provider(MyBankModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    // Qualified because the imported app.di4.MyBankPresenterFactory takes the simple name. This
    // one combines the module with the cached model to yield the ProfileModel.
    this.bankModuleProvider = DoubleCheck.provider(app.di2.MyBankPresenterFactory.create(builder.module, bankModelProvider));
    this.bankDataProvider = DoubleCheck.provider(MyBankViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Cached, so every activity injected through this component shares one MyBankPresenter, while
    // a new component makes a new one.
    this.presenterProvider = DoubleCheck.provider(MyBankPresenterFactory.create(bankModuleProvider, bankDataProvider, errorHandlerProvider, applicationProvider, apiServiceProvider, configProvider));
  }

  /**
   * The first call runs the provider chain; later calls reuse the cached presenter.
   */
  private MyBankActivity injectMyBankActivity(MyBankActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MyBankActivity activity) {
    injectMyBankActivity(activity);
  }

  private MyBankComponentImpl(Builder2 builder) {
    initialize(builder);
  }

  /**
   * Public with a private constructor, so instances come from builder(). Both setters throw
   * NullPointerException on null immediately, leaving build() to catch setters never called.
   */
  public static final class Builder2 {
    private MyBankModule module;

    private AppComponent appComponent;

    public MyBankComponent build() {
      // The module is checked first, so with neither set the message names MyBankModule.
      if (module == null) {
        throw new IllegalStateException(MyBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyBankComponentImpl(this);
    }

    public Builder2 myBankModule(MyBankModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder2() {}
  }

  /**
   * This and the five similar providers below call the AppComponent on every get() without
   * caching. A null result is turned into a NullPointerException with the message shown.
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
