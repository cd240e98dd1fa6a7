/*
 * Wires a BindMachineActivity to a BindMachinePresenter through Dagger providers. Builder2 takes
 * an AppComponent and a BindMachineModule. initialize() chains RepositoryManager, Gson and
 * Application into a memoized BindMachineModel, and the module turns that model into a
 * BindMachineModel2 and also supplies a BindMachineView. Both feed into a memoized presenter
 * factory, together with the RxErrorHandler, Application, AppManager and ImageLoader providers.
 * The presenter is built on the first inject(), and later inject() calls on the same component
 * reuse it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.BindMachineModel;
import com.zalravik.merchant.mvp.presenter.BindMachinePresenter;
import com.zalravik.merchant.mvp.ui.activity.BindMachineActivity;

import app.contract.BindMachineModel2;
import app.contract.BindMachineView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di3.BindMachineModelFactory;
import app.di2.BindMachineModule;
import app.di2.BindMachineViewFactory;
import app.di4.BindMachinePresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

@SuppressWarnings("ALL")
public final class BindMachineComponent implements BindMachineSubcomponent {
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<BindMachineModel> modelProvider;

  private Provider<BindMachineModel2> bindMachineModel2Provider;

  private Provider<BindMachineView> bindMachineViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private SettingsProvider settingsProvider;

  private DataProvider dataProvider;

  private Provider<BindMachinePresenter> presenterProvider;

  /**
   * Reached only from Builder2.build(), after both the module and the AppComponent have been
   * checked.
   */
  private BindMachineComponent(Builder2 builder) {

    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {
    // The AppComponent providers come first because the model factory below consumes three of
    // them. They ask the AppComponent for a value only when get() is called.
    this.cacheProvider = new CacheProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.modelProvider =
        DoubleCheck.provider(BindMachineModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
    // The module factory receives the module and the memoized model provider. DoubleCheck limits
    // the BindMachineModel2 it yields to one instance per component.
    this.bindMachineModel2Provider =
        DoubleCheck.provider(app.di2.BindMachinePresenterFactory.create(builder.module, modelProvider));
    // The view also comes from the module alone and is memoized in the same way.
    this.bindMachineViewProvider = DoubleCheck.provider(BindMachineViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.settingsProvider = new SettingsProvider(builder.component);
    this.dataProvider = new DataProvider(builder.component);
    // Argument order: contract model, view, error handler, application, AppManager, ImageLoader.
    // Because the presenter is memoized, injecting several activities with one component shares a
    // single presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            BindMachinePresenterFactory.create(
                bindMachineModel2Provider,
                bindMachineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                settingsProvider,
                dataProvider));
  }

  private BindMachineActivity injectActivity(BindMachineActivity instance) {
    // The first get() triggers the presenter's creation. A null from any AppComponent method
    // surfaces here as a NullPointerException.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BindMachineActivity activity) {
    injectActivity(activity);
  }

  /**
   * Forwards component.repositoryManager() on each get(). A null result becomes a NullPointerException carrying
   * the message below.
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
   * Forwards component.application(). Both the model factory and the presenter factory receive it.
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
   * Forwards component.gson() on each get(). Only the model factory uses it.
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
   * Forwards component.imageLoader(). It is the last argument the presenter factory receives.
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
    private BindMachineModule module;

    private AppComponent component;

    /**
     * Private, so a builder can be obtained only through BindMachineComponent.builder().
     */
    private Builder2() {}

    /**
     * Despite its name, this setter only stores the AppComponent. It has no link to the
     * component's own initialize() method, and it throws NullPointerException on null.
     */
    public Builder2 initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder2 bindMachineModule(BindMachineModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so when both are missing the message names
     * BindMachineModule. The constructor copies the fields, so later setter calls do not affect
     * the returned component.
     */
    public BindMachineSubcomponent build() {
      if (module == null) {
        throw new IllegalStateException(BindMachineModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BindMachineComponent(this);
    }
  }
}
