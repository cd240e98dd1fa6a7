/*
 * Provides NoticeListActivity with its presenter. A builder takes an AppComponent and a
 * NoticeListModule. The AppComponent's repository manager, Gson and Application produce a
 * NoticeListModel. The module turns that model into a MerchantInfoModel and separately supplies a
 * NoticeView. Both of these go to the presenter, together with the error handler, Application,
 * AppManager and ImageLoader. The model, both module results and the presenter are cached by
 * DoubleCheck, so one component yields one of each, and inject needs a component created through
 * build.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.NoticeListModel;
import com.zalravik.merchant.mvp.presenter.NoticeListPresenter;
import com.zalravik.merchant.mvp.ui.activity.NoticeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.contract.MerchantInfoModel;
import app.contract.NoticeView;
import app.di4.NoticeListPresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

/**
 * No values exist after construction, only providers. The first inject builds everything the
 * presenter depends on.
 */
public final class NoticeListActivityComponent implements NoticeListInjector {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoticeListModel> noticeListModelProvider;

  /**
   * Holds a MerchantInfoModel that the module derives from the cached NoticeListModel. It is
   * computed once per component.
   */
  private Provider<MerchantInfoModel> noticeListRepositoryProvider;

  /**
   * Holds the NoticeView that the module supplies without the model. It is also computed once and
   * then reused.
   */
  private Provider<NoticeView> noticeListDataSourceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private SessionProvider sessionProvider;

  private ServiceProvider serviceProvider;

  private ConfigProvider configProvider;

  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private NoticeListActivityComponent(Builder2 builder) {
    initialize(builder);
  }

  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Fields are assigned before use because each factory captures provider references when it is
   * called. Moving the presenter line above the model or module lines would pass null providers
   * into it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder2 builder) {

    this.serviceProvider = new ServiceProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is built lazily on the first get and reused after that, so one component never
    // creates two NoticeListModel objects.
    this.noticeListModelProvider =
        DoubleCheck.provider(
            app.di3.NoticeListModelFactory.create(
                this.serviceProvider, this.gsonProvider, this.applicationProvider));

    // Both module factories take the module object from the builder directly. They consult
    // whichever NoticeListModule was set there.
    this.noticeListRepositoryProvider =
        DoubleCheck.provider(
            app.di2.NoticeListPresenterFactory.create(
                builder.noticeListModule, this.noticeListModelProvider));

    this.noticeListDataSourceProvider =
        DoubleCheck.provider(app.di2.NoticeListViewFactory.create(builder.noticeListModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.configProvider = new ConfigProvider(builder.appComponent);

    // The six inputs are all typed providers. The presenter is created on the first get, and the
    // same object is returned after that.
    this.noticeListPresenterProvider =
        DoubleCheck.provider(
            NoticeListPresenterFactory.create(
                this.noticeListRepositoryProvider,
                this.noticeListDataSourceProvider,
                this.errorHandlerProvider,
                this.applicationProvider,
                this.sessionProvider,
                this.configProvider));
  }

  private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
    // The first call creates the presenter. Injecting a second activity through the same component
    // hands over that identical presenter.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, noticeListPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticeListActivity noticeListActivity) {
    injectNoticeListActivity(noticeListActivity);
  }

  /**
   * Reads imageLoader() from the AppComponent afresh on every get. A null value throws
   * NullPointerException with this message rather than passing null on.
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
   * A public builder with a private constructor, obtained only through builder(). Null arguments
   * fail at once in the setters, and missing ones fail in build.
   */
  public static final class Builder2 {
    private app.di2.NoticeListModule noticeListModule;

    private AppComponent appComponent;

    private Builder2() {}

    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NoticeListInjector build() {
      // The module is checked first. With neither input set, the message is
      // "app.di2.NoticeListModule must be set".
      if (noticeListModule == null) {
        throw new IllegalStateException(
            app.di2.NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      // The constructor copies what it needs from the builder during initialize. Setting new
      // values on the builder afterwards has no effect on this component.
      return new NoticeListActivityComponent(this);
    }

    public Builder2 noticeListModule(app.di2.NoticeListModule noticeListModule) {
      this.noticeListModule = Preconditions.checkNotNull(noticeListModule);
      return this;
    }
  }
}
