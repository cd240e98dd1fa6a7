/*
 * Wires a ChangePhoneActivity to a ChangePhonePresenter through Dagger providers. Builder2 takes
 * an AppComponent and a ChangePhoneModule. initialize() builds a memoized ChangePhoneModel from
 * the AppComponent's RepositoryManager, Gson and Application. The module turns that model into a
 * VerifyModel and, through CommonApiFactory, also provides an ExitView. Both go, with the
 * RxErrorHandler, Application, AppManager and ImageLoader providers, into a memoized presenter
 * factory. The presenter is created on the first inject(), and later inject() calls on the same
 * component reuse it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.ChangePhoneModel;
import com.zalravik.merchant.mvp.presenter.ChangePhonePresenter;
import com.zalravik.merchant.mvp.ui.activity.ChangePhoneActivity;

import app.contract.ExitView;
import app.contract.VerifyModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di3.ChangePhoneModelFactory;
import app.di2.ChangePhoneModule;
import app.di2.CommonApiFactory;
import app.di4.ChangePhonePresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

@SuppressWarnings("ALL")
public final class ChangePhoneComponent2 implements ChangePhoneComponent {
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ChangePhoneModel> modelProvider;

  private Provider<VerifyModel> verifyModelProvider;

  private Provider<ExitView> exitViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private SettingsProvider settingsProvider;

  private DataProvider dataProvider;

  private Provider<ChangePhonePresenter> presenterProvider;

  /**
   * Private, so an instance exists only after Builder2.build() has checked the module and the
   * AppComponent.
   */
  private ChangePhoneComponent2(Builder2 builder) {

    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {
    // The forwarding providers hold only the AppComponent and query it inside get(). A null from
    // it therefore appears only when the presenter is first built.
    this.cacheProvider = new CacheProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck memoizes the model: the first get() builds one ChangePhoneModel, and later gets
    // return it.
    this.modelProvider =
        DoubleCheck.provider(ChangePhoneModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
    // The module factory receives the module and the memoized model provider. The resulting
    // VerifyModel is itself kept to one instance per component.
    this.verifyModelProvider = DoubleCheck.provider(app.di2.ChangePhoneModelFactory.create(builder.module, modelProvider));
    // The ExitView depends on the module alone and is memoized, so the presenter always gets the
    // same view object.
    this.exitViewProvider = DoubleCheck.provider(CommonApiFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.settingsProvider = new SettingsProvider(builder.component);
    this.dataProvider = new DataProvider(builder.component);
    // Argument order: VerifyModel, ExitView, error handler, application, AppManager, ImageLoader.
    // DoubleCheck limits this component to one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            ChangePhonePresenterFactory.create(
                verifyModelProvider,
                exitViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                settingsProvider,
                dataProvider));
  }

  private ChangePhoneActivity injectActivity(ChangePhoneActivity instance) {
    // The first presenterProvider.get() triggers the presenter's creation. A null from any
    // AppComponent method surfaces here as a NullPointerException.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectActivity(activity);
  }

  /**
   * Calls component.repositoryManager() per get(). A null result throws NullPointerException with the message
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
    private ChangePhoneModule module;

    private AppComponent component;

    private Builder2() {}

    /**
     * Throws NullPointerException on null. A repeated call overwrites the earlier value.
     */
    public Builder2 component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder2 module(ChangePhoneModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked first, so when both are missing the message names ChangePhoneModule.
     * The constructor copies the fields right away.
     */
    public ChangePhoneComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChangePhoneModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangePhoneComponent2(this);
    }
  }
}
