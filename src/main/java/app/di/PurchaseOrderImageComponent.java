/*
 * Wires a PurchaseOrderImageActivity to a PurchaseOrderImagePresenter through Dagger providers.
 * Builder2 takes an AppComponent and a PurchaseOrderImageModule. initialize() builds a memoized
 * PurchaseOrderImageModel from the AppComponent's RepositoryManager, Gson and Application. The
 * module then turns that model into a PurchaseOrderImageContract and also supplies a
 * PurchaseOrderImageView. These feed, together with the RxErrorHandler, Application, AppManager
 * and ImageLoader providers, a memoized presenter factory. The presenter is built on the first
 * inject() and shared by every later inject() on the same component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.PurchaseOrderImageModel;
import com.zalravik.merchant.mvp.presenter.PurchaseOrderImagePresenter;
import com.zalravik.merchant.mvp.ui.activity.PurchaseOrderImageActivity;

import app.contract.PurchaseOrderImageContract;
import app.contract.PurchaseOrderImageView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di3.PurchaseOrderImageModelFactory;
import app.di2.PurchaseOrderImageModule;
import app.di2.PurchaseOrderImageViewFactory;
import app.di4.PurchaseOrderImagePresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

@SuppressWarnings("ALL")
public final class PurchaseOrderImageComponent implements PurchaseOrderImageSubcomponent {
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PurchaseOrderImageModel> modelProvider;

  private Provider<PurchaseOrderImageContract> purchaseOrderImageContractProvider;

  private Provider<PurchaseOrderImageView> purchaseOrderImageViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private SettingsProvider settingsProvider;

  private DataProvider dataProvider;

  private Provider<PurchaseOrderImagePresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder2.build(), after both inputs have been checked
   * non-null.
   */
  private PurchaseOrderImageComponent(Builder2 builder) {

    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {
    // The AppComponent providers are created first because the model factory below needs three of
    // them. Each reads from the AppComponent only inside its own get().
    this.cacheProvider = new CacheProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck keeps the model to a single PurchaseOrderImageModel per component, built on its
    // first get().
    this.modelProvider =
        DoubleCheck.provider(PurchaseOrderImageModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
    // The module factory receives the module and the memoized model provider. DoubleCheck keeps
    // the PurchaseOrderImageContract it yields to one instance.
    this.purchaseOrderImageContractProvider =
        DoubleCheck.provider(app.di2.PurchaseOrderImagePresenterFactory.create(builder.module, modelProvider));
    // The view depends only on the module and is memoized as well.
    this.purchaseOrderImageViewProvider =
        DoubleCheck.provider(PurchaseOrderImageViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.settingsProvider = new SettingsProvider(builder.component);
    this.dataProvider = new DataProvider(builder.component);
    // Argument order: contract, view, error handler, application, AppManager, ImageLoader.
    // DoubleCheck means injecting several activities with one component shares one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            PurchaseOrderImagePresenterFactory.create(
                purchaseOrderImageContractProvider,
                purchaseOrderImageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                settingsProvider,
                dataProvider));
  }

  private PurchaseOrderImageActivity injectActivity(PurchaseOrderImageActivity instance) {
    // The first get() creates the presenter. A null from any AppComponent method throws
    // NullPointerException here rather than later.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PurchaseOrderImageActivity activity) {
    injectActivity(activity);
  }

  /**
   * Calls component.repositoryManager() on each get(). A null result throws NullPointerException with the message
   * below rather than being returned.
   */
  private static class CacheProvider implements Provider<RepositoryManager> {
    private final AppComponent component;

    CacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards component.appManager() on each get(), with the same null check as CacheProvider.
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
   * Forwards component.rxErrorHandler() on each get(). A null result throws NullPointerException.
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
   * Forwards component.application(). Both the model and presenter factories receive it.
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
   * Forwards component.gson(). Only the model factory uses it.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards component.imageLoader(). It is the presenter factory's last argument.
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

  public static final class Builder2 {
    private PurchaseOrderImageModule module;

    private AppComponent component;

    private Builder2() {}

    /**
     * This setter only stores the AppComponent, despite its name. It is unrelated to the
     * component's initialize(), and it throws NullPointerException on null.
     */
    public Builder2 initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the message names
     * PurchaseOrderImageModule. Setters can be called in either order before this.
     */
    public PurchaseOrderImageSubcomponent build() {
      if (module == null) {
        throw new IllegalStateException(PurchaseOrderImageModule.class.getCanonicalName()
            + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PurchaseOrderImageComponent(this);
    }

    /**
     * Like the other setter, it rejects null with NullPointerException. Calling it after build()
     * does not change the component already returned.
     */
    public Builder2 purchaseOrderImageModule(PurchaseOrderImageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
