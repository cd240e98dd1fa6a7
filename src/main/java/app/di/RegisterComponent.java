package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.RegisterModel;
import com.zalravik.merchant.mvp.presenter.RegisterPresenter;
import com.zalravik.merchant.mvp.ui.activity.RegisterActivity;

import app.contract.PasswordView;
import app.contract.RegisterModel2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di3.RegisterModel_Factory;
import app.di2.RegisterApiFactory;
import app.di2.RegisterFactory;
import app.di2.RegisterModule;
import app.di4.RegisterPresenterFactory;

/**
 * Component for RegisterActivity. The model, RegisterModel2, PasswordView and presenter are each
 * created once per component and then reused.
 */
@SuppressWarnings("ALL")
public final class RegisterComponent implements RegisterSubcomponent {
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RegisterModel> modelProvider;

  private Provider<RegisterModel2> registerModel2Provider;

  private Provider<PasswordView> passwordViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private SettingsProvider settingsProvider;

  private DataProvider dataProvider;

  private Provider<RegisterPresenter> presenterProvider;

  private RegisterComponent(Builder2 builder) {

    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Factories capture the provider fields passed in, so the order matters: the model before
   * registerModel2Provider, and everything before the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {
    this.cacheProvider = new CacheProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.modelProvider =
        DoubleCheck.provider(RegisterModel_Factory.create(cacheProvider, gsonProvider, applicationProvider));
    // Built from builder.module and the cached RegisterModel. The PasswordView provider below uses
    // the same module.
    this.registerModel2Provider =
        DoubleCheck.provider(RegisterFactory.create(builder.module, modelProvider));
    this.passwordViewProvider = DoubleCheck.provider(RegisterApiFactory.create(builder.module));
    // These three are uncached and call the component per get(). The cached presenter usually
    // means one call each.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.settingsProvider = new SettingsProvider(builder.component);
    this.dataProvider = new DataProvider(builder.component);
    this.presenterProvider =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(
                registerModel2Provider,
                passwordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                settingsProvider,
                dataProvider));
  }

  /**
   * Injecting again through the same component reuses the existing presenter.
   */
  private RegisterActivity injectActivity(RegisterActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each get() calls component.g(). null is turned into a NullPointerException with the message
   * below.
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
   * Setters throw NullPointerException on null, and build() throws IllegalStateException for an
   * unset value. module is checked first, so it is the one named when both are missing.
   */
  public static final class Builder2 {
    private RegisterModule module;

    private t1.a_2 component;

    /**
     * Private, so instances come only from builder().
     */
    private Builder2() {}

    public Builder2 component(t1.a_2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder2 module(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public RegisterSubcomponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(t1.a_2.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponent(this);
    }
  }
}
