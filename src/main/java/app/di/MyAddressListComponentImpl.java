/*
 * Builds the presenter for a MyAddressListActivity from an AppComponent and an AddressListView,
 * supplied through the private Builder2 that builder() returns as MyAddressListComponent.Builder2.
 * build() checks both inputs and then runs initialize(). initialize() wraps AppComponent lookups
 * in providers and caches a MyAddressListModel built from three of them. It wraps the
 * AddressListView object as it is and passes all six providers to MyAddressListPresenterFactory.
 * inject() stores the cached presenter in the activity's mPresenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.MyAddressListModel;
import com.zalravik.merchant.mvp.presenter.MyAddressListPresenter;
import com.zalravik.merchant.mvp.ui.activity.MyAddressListActivity;

import com.jess.arms.di.component.AppComponent;
import app.contract.AddressListView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import app.di3.MyAddressListModelFactory;
import app.di4.MyAddressListPresenterFactory;
import com.jess.arms.integration.AppManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAddressListComponentImpl implements MyAddressListComponent {
  /**
   * Assigned once in initialize() and so not final, because Java only allows final fields to be
   * set in a constructor or initializer.
   */
  private RepositoryProvider repositoryProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyAddressListModel> addressListModelProvider;

  /**
   * Returns the very AddressListView object given to addressModule() on every get().
   */
  private Provider<AddressListView> addressListModuleProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ApiServiceProvider apiServiceProvider;

  private ConfigProvider configProvider;

  private Provider<MyAddressListPresenter> presenterProvider;

  public static MyAddressListComponent.Builder2 builder() {
    return new Builder2();
  }

  /**
   * Each factory reads providers assigned earlier in this method, so moving a line up would hand
   * it null. The wrapped factories only run on the first get().
   */
  private void initialize(final Builder2 builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first model built, so the presenter and any other consumer share it.
    this.addressListModelProvider = DoubleCheck.provider(MyAddressListModelFactory.create(repositoryProvider, gsonProvider, applicationProvider));
    this.addressListModuleProvider = InstanceFactory.create(builder.addressModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Also cached: two activities injected through one component share a presenter, and a fresh
    // component creates its own.
    this.presenterProvider = DoubleCheck.provider(MyAddressListPresenterFactory.create((Provider) addressListModelProvider, addressListModuleProvider, errorHandlerProvider, applicationProvider, apiServiceProvider, configProvider));
  }

  /**
   * The first call here builds the model and the presenter; later calls return the cached
   * presenter.
   */
  private MyAddressListActivity injectMyAddressListActivity(MyAddressListActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MyAddressListActivity activity) {
    injectMyAddressListActivity(activity);
  }

  private MyAddressListComponentImpl(Builder2 builder) {
    initialize(builder);
  }

  /**
   * A private class reached only through builder(). Its setters throw NullPointerException on null
   * immediately, so build() only reports setters that were never called.
   */
  private static final class Builder2 implements MyAddressListComponent.Builder2 {
    private AppComponent appComponent;

    private AddressListView addressModule;

    @Override
    public MyAddressListComponent build() {
      // AppComponent is checked before the view, so if neither was set the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (addressModule == null) {
        throw new IllegalStateException(AddressListView.class.getCanonicalName() + " must be set");
      }
      return new MyAddressListComponentImpl(this);
    }

    @Override
    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder2 addressModule(AddressListView addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }
  }

  /**
   * This and the next five providers query the AppComponent on every get() without caching. A null
   * result becomes a NullPointerException with the message shown.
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
