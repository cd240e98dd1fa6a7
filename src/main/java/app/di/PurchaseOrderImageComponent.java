package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.PurchaseOrderImageModel;
import com.zalravik.merchant.mvp.presenter.PurchaseOrderImagePresenter;
import com.zalravik.merchant.mvp.ui.activity.PurchaseOrderImageActivity;

import app.contract.PurchaseOrderImageContract;
import contract.PurchaseOrderImageView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di3.PurchaseOrderImageModelFactory;
import module.PurchaseOrderImageModelProviderFactory;
import module.PurchaseOrderImageModule;
import app.di2.PurchaseOrderImageViewFactory;
import presenter.PurchaseOrderImagePresenterFactory;

/**
 * Component for PurchaseOrderImageActivity. The model, contract, view and presenter providers are
 * cached, so each object is built at most once per component.
 */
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

  private PurchaseOrderImageComponent(Builder2 builder) {

    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Factories keep the references passed to them, so providers are assigned before use: the
   * contract provider needs modelProvider, and the presenter needs all the others.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {
    this.cacheProvider = new CacheProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.modelProvider =
        DoubleCheck.provider(PurchaseOrderImageModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
    // Built from builder.module and the cached model. The same module instance also supplies the
    // view provider below.
    this.purchaseOrderImageContractProvider =
        DoubleCheck.provider(PurchaseOrderImageModelProviderFactory.create(builder.module, modelProvider));
    this.purchaseOrderImageViewProvider =
        DoubleCheck.provider(PurchaseOrderImageViewFactory.create(builder.module));
    // These three providers are not cached and ask the component on every get(). Because the
    // presenter is cached, that normally happens once.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.settingsProvider = new SettingsProvider(builder.component);
    this.dataProvider = new DataProvider(builder.component);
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

  /**
   * Repeat injections through one component reuse the same presenter.
   */
  private PurchaseOrderImageActivity injectActivity(PurchaseOrderImageActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PurchaseOrderImageActivity activity) {
    injectActivity(activity);
  }

  /**
   * Calls component.g() on each get(). A null result throws NullPointerException with the message
   * below rather than being returned.
   */
  private static class CacheProvider implements Provider<z1.i_2> {
    private final t1.a_2 component;

    CacheProvider(t1.a_2 component) {
      this.component = component;
    }

    @Override
    public z1.i_2 get() {
      return Preconditions.checkNotNull(
          component.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsProvider implements Provider<w1.c_2> {
    private final t1.a_2 component;

    SettingsProvider(t1.a_2 component) {
      this.component = component;
    }

    @Override
    public w1.c_2 get() {
      return Preconditions.checkNotNull(
          component.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final t1.a_2 component;

    RxErrorHandlerProvider(t1.a_2 component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final t1.a_2 component;

    ApplicationProvider(t1.a_2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final t1.a_2 component;

    GsonProvider(t1.a_2 component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataProvider implements Provider<z1.d_2> {
    private final t1.a_2 component;

    DataProvider(t1.a_2 component) {
      this.component = component;
    }

    @Override
    public z1.d_2 get() {
      return Preconditions.checkNotNull(
          component.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null at once. An unset value fails only in build() with IllegalStateException,
   * and module is checked first, so with both unset the message names PurchaseOrderImageModule.
   */
  public static final class Builder2 {
    private PurchaseOrderImageModule module;

    private t1.a_2 component;

    /**
     * Private, so instances come only from builder().
     */
    private Builder2() {}

    public Builder2 component(t1.a_2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public PurchaseOrderImageSubcomponent build() {
      if (module == null) {
        throw new IllegalStateException(PurchaseOrderImageModule.class.getCanonicalName()
            + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(t1.a_2.class.getCanonicalName() + " must be set");
      }
      return new PurchaseOrderImageComponent(this);
    }

    public Builder2 module(PurchaseOrderImageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
