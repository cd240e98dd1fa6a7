/*
 * Gives a NoticeListPageFragment its presenter rather than an activity. A builder collects an
 * AppComponent and a NoticeListView. The AppComponent's repository manager, Gson and Application
 * produce a cached NoticeListPageModel. The NoticeListView passes through unchanged, and both
 * reach the presenter with the error handler, Application, AppManager and ImageLoader. The model
 * and presenter are created at most once per component, so fragments injected through the same
 * component share one presenter. Building must happen before inject, and build fails unless both
 * inputs were given.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseFragment_MembersInjector;
import com.zalravik.merchant.mvp.model.NoticeListPageModel;
import com.zalravik.merchant.mvp.presenter.NoticeListPagePresenter;
import com.zalravik.merchant.mvp.ui.fragment.NoticeListPageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.contract.NoticeListView;
import app.di3.NoticeListPageModelFactory;
import app.di4.NoticeListPagePresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

/**
 * Its state is limited to the providers set up in initialize. Nothing concrete exists until the
 * first inject.
 */
public final class NoticeListPageFragmentComponent implements NoticeListPageComponent {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck makes the first get create the model from the repository manager, Gson and
   * Application, and every later get returns that model.
   */
  private Provider<NoticeListPageModel> noticeListPageModelProvider;

  /**
   * Built with InstanceFactory, so it always returns the very NoticeListView object passed to
   * module, with no copying or wrapping.
   */
  private Provider<NoticeListView> noticeListPageRepositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private SessionProvider sessionProvider;

  private ServiceProvider serviceProvider;

  private ConfigProvider configProvider;

  private Provider<NoticeListPagePresenter> noticeListPagePresenterProvider;

  private NoticeListPageFragmentComponent(Builder2 builder) {
    initialize(builder);
  }

  public static NoticeListPageComponent.Builder2 builder() {
    return new Builder2();
  }

  /**
   * Providers are created in dependency order because each factory captures the current field
   * references. The presenter is therefore assigned last, after every provider it receives.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {

    this.serviceProvider = new ServiceProvider(builder.component);

    this.gsonProvider = new GsonProvider(builder.component);

    this.applicationProvider = new ApplicationProvider(builder.component);

    this.noticeListPageModelProvider =
        DoubleCheck.provider(
            NoticeListPageModelFactory.create(
                this.serviceProvider, this.gsonProvider, this.applicationProvider));

    this.noticeListPageRepositoryProvider = InstanceFactory.create(builder.noticeListPageModule);

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);

    this.sessionProvider = new SessionProvider(builder.component);

    this.configProvider = new ConfigProvider(builder.component);

    // The model provider is cast to a raw Provider before it is passed in, which is why unchecked
    // warnings are suppressed. The other inputs keep their types.
    this.noticeListPagePresenterProvider =
        DoubleCheck.provider(
            NoticeListPagePresenterFactory.create(
                (Provider) this.noticeListPageModelProvider,
                this.noticeListPageRepositoryProvider,
                this.errorHandlerProvider,
                this.applicationProvider,
                this.sessionProvider,
                this.configProvider));
  }

  private NoticeListPageFragment injectNoticeListPageFragment(NoticeListPageFragment instance) {
    // Unlike the activity components, this one uses the fragment members injector. The first call
    // creates the presenter, and later fragments injected through the same component get that same
    // object.
    MyBaseFragment_MembersInjector.injectMPresenter(
        instance, noticeListPagePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticeListPageFragment noticeListPageFragment) {
    injectNoticeListPageFragment(noticeListPageFragment);
  }

  /**
   * Calls imageLoader() on the AppComponent on every get and caches nothing. A null value throws
   * NullPointerException.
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
   * Reads appManager() on each get and rejects null.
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
   * Reads rxErrorHandler() on each get and rejects null.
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
   * Supplies the RepositoryManager used by the model factory.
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
   * A private builder that callers see only as the NoticeListPageComponent.Builder2 interface
   * returned by builder(). It has an implicit constructor.
   */
  private static final class Builder2 implements NoticeListPageComponent.Builder2 {
    private NoticeListView noticeListPageModule;

    private AppComponent component;

    @Override
    public NoticeListPageComponent build() {
      // The AppComponent is checked before the view. If neither was set, build fails with
      // "com.jess.arms.di.component.AppComponent must be set".
      if (component == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      if (noticeListPageModule == null) {
        throw new IllegalStateException(
            NoticeListView.class.getCanonicalName() + " must be set");
      }
      // The built component reads the builder's fields during construction, so later calls to
      // module or component on this builder do not reach it.
      return new NoticeListPageFragmentComponent(this);
    }

    /**
     * 设置 AppComponent 对象，用于 NoticeListPageComponent 获取 AppComponent 依赖中的一些方法
     */
    @Override
    public Builder2 component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * 设置 View 对象，供 NoticeListPagePresenter 使用，不能为 null
     */
    @Override
    public Builder2 module(NoticeListView noticeListPageModule) {
      this.noticeListPageModule = Preconditions.checkNotNull(noticeListPageModule);
      return this;
    }
  }
}
