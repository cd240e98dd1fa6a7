/*
 * Provides PurchaseOrderActivity with its presenter. A builder collects an AppComponent and an
 * ActivityModule. From the AppComponent, a PurchaseOrderModel is built with the repository
 * manager, Gson and Application. The module turns that model into a PurchaseOrderContract and
 * separately supplies a PurchaseOrderView. The presenter receives both, plus the error handler,
 * Application, AppManager and ImageLoader. DoubleCheck caches the model, both module results and
 * the presenter, so each component creates one of each, and inject requires a component obtained
 * from build.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.PurchaseOrderModel;
import com.zalravik.merchant.mvp.presenter.PurchaseOrderPresenter;
import com.zalravik.merchant.mvp.ui.activity.PurchaseOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.contract.PurchaseOrderContract;
import app.contract.PurchaseOrderView;
import app.di3.PurchaseOrderModelFactory;
import app.di4.PurchaseOrderPresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

/**
 * Holds only providers. The first inject triggers creation of the presenter and whatever it pulls
 * from them.
 */
public final class PurchaseOrderActivityComponent implements PurchaseOrderInjector {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PurchaseOrderModel> purchaseOrderModelProvider;

  /**
   * Holds the PurchaseOrderContract that the module derives from the cached model. It is produced
   * once per component.
   */
  private Provider<PurchaseOrderContract> purchaseOrderDataProvider;

  /**
   * Holds the PurchaseOrderView that the module supplies from the module alone. It is also
   * produced once and reused.
   */
  private Provider<PurchaseOrderView> purchaseOrderRepositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private SessionProvider sessionProvider;

  private ServiceProvider serviceProvider;

  private ConfigProvider configProvider;

  private Provider<PurchaseOrderPresenter> purchaseOrderPresenterProvider;

  private PurchaseOrderActivityComponent(Builder2 builder) {
    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * The order follows dependencies because each factory stores the provider references it is
   * given. Assigning the presenter before the model or module providers would hand it null
   * references.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {

    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is created on the first get from the repository manager, Gson and Application, and
    // is returned unchanged on every later get.
    this.purchaseOrderModelProvider =
        DoubleCheck.provider(
            PurchaseOrderModelFactory.create(
                this.serviceProvider, this.gsonProvider, this.applicationProvider));

    // Both module factories take the ActivityModule object from the builder directly, so that
    // exact instance is the one consulted.
    this.purchaseOrderDataProvider =
        DoubleCheck.provider(
            app.di2.PurchaseOrderFactory.create(
                builder.purchaseOrderModule, this.purchaseOrderModelProvider));

    this.purchaseOrderRepositoryProvider =
        DoubleCheck.provider(
            app.di2.PurchaseOrderApiFactory.create(builder.purchaseOrderModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.configProvider = new ConfigProvider(builder.appComponent);

    // All six inputs are typed providers and none is cast. The presenter is created on its first
    // get and reused after that.
    this.purchaseOrderPresenterProvider =
        DoubleCheck.provider(
            PurchaseOrderPresenterFactory.create(
                this.purchaseOrderDataProvider,
                this.purchaseOrderRepositoryProvider,
                this.errorHandlerProvider,
                this.applicationProvider,
                this.sessionProvider,
                this.configProvider));
  }

  private PurchaseOrderActivity injectPurchaseOrderActivity(PurchaseOrderActivity instance) {
    // The first call creates the presenter. Any further activity injected through this same
    // component receives the identical presenter object.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, purchaseOrderPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PurchaseOrderActivity purchaseOrderActivity) {
    injectPurchaseOrderActivity(purchaseOrderActivity);
  }

  /**
   * Calls imageLoader() on the AppComponent on every get and caches nothing. A null result throws
   * NullPointerException with the message below.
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
   * Reads appManager() on every get, with the same null check.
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
   * Reads rxErrorHandler() each time and rejects null.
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
   * Supplies the RepositoryManager that the model factory uses.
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
   * A public builder with a private constructor, reached only through builder(). Its module setter
   * is named activityModule, and it rejects null at once.
   */
  public static final class Builder2 {
    private app.di2.ActivityModule purchaseOrderModule;

    private AppComponent appComponent;

    private Builder2() {}

    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PurchaseOrderInjector build() {
      // The module is checked first. If neither input was set, the message is
      // "app.di2.ActivityModule must be set".
      if (purchaseOrderModule == null) {
        throw new IllegalStateException(
            app.di2.ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      // The builder is passed to the constructor, which reads its fields once. Later setter calls
      // do not change the built component.
      return new PurchaseOrderActivityComponent(this);
    }

    public Builder2 activityModule(app.di2.ActivityModule purchaseOrderModule) {
      this.purchaseOrderModule = Preconditions.checkNotNull(purchaseOrderModule);
      return this;
    }
  }
}
