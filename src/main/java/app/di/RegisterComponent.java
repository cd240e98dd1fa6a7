/*
 * Wires a RegisterActivity to a RegisterPresenter through Dagger providers. Builder2 takes an
 * AppComponent and a RegisterModule. initialize() builds a memoized RegisterModel from the
 * AppComponent's RepositoryManager, Gson and Application. The module turns that model into a
 * RegisterModel2 and, through RegisterApiFactory, provides a PasswordView. Both reach a memoized
 * presenter factory along with the RxErrorHandler, Application, AppManager and ImageLoader
 * providers. The presenter is built on the first inject() and reused by later inject() calls on
 * the same component.
 */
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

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

  /**
   * Private, so an instance exists only after Builder2.build() has validated the module and the
   * AppComponent.
   */
  private RegisterComponent(Builder2 builder) {

    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {
    // The forwarding providers keep just the AppComponent and call it inside get(). A null it
    // returns therefore surfaces only when the presenter is first built.
    this.cacheProvider = new CacheProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck keeps the model to a single RegisterModel per component, built on its first
    // get().
    this.modelProvider =
        DoubleCheck.provider(RegisterModel_Factory.create(cacheProvider, gsonProvider, applicationProvider));
    // RegisterFactory receives the module and the memoized model provider. The RegisterModel2 it
    // yields is also memoized.
    this.registerModel2Provider =
        DoubleCheck.provider(RegisterFactory.create(builder.module, modelProvider));
    // The PasswordView depends on the module alone and is memoized, so the presenter always sees
    // one view object.
    this.passwordViewProvider = DoubleCheck.provider(RegisterApiFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.settingsProvider = new SettingsProvider(builder.component);
    this.dataProvider = new DataProvider(builder.component);
    // Argument order: RegisterModel2, PasswordView, error handler, application, AppManager,
    // ImageLoader. DoubleCheck limits this component to one presenter.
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

  private RegisterActivity injectActivity(RegisterActivity instance) {
    // The first presenterProvider.get() triggers the presenter's creation. A null from any
    // AppComponent method becomes a NullPointerException here.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each get() calls component.repositoryManager(). null is turned into a NullPointerException with the message
   * below.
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
    private RegisterModule module;

    private AppComponent component;

    private Builder2() {}

    /**
     * Throws NullPointerException on null. A repeated call replaces the stored AppComponent.
     */
    public Builder2 component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder2 module(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked first, so when both are missing the message names RegisterModule. The
     * constructor copies the fields immediately, so later setter calls do not affect the returned
     * component.
     */
    public RegisterSubcomponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponent(this);
    }
  }
}
