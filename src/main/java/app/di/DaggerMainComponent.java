/*
 * Builds the objects behind MainActivity's presenter and hands that presenter to the activity.
 * Builder collects the app component and MainModule, build() checks that both are present, and the
 * private constructor only wires providers without creating anything. The first inject call
 * creates the MainModel, fills in its application and gson, and builds the presenter from the
 * model, the module's view and four app-wide services. Both the model and the presenter are
 * wrapped in DoubleCheck, so one component yields exactly one of each however often inject runs.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.MainModel;
import com.zalravik.merchant.mvp.model.MainModelInjector;
import com.zalravik.merchant.mvp.presenter.MainPresenter;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;

import app.contract.DeviceModel;
import app.di2.MainModule;
import app.di4.MainPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one MainActivity to its presenter: one MainModel per component, with the
 * application and gson that its constructor leaves unset, and the view held by MainModule.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Caching presenter provider; it is the only state the component keeps after construction.
   */
  private final Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final MainModule module = builder.mainModule;
    // Lazy and cached: the lambda runs once, when the presenter is first created, so the
    // repository manager, application and gson are read from the app component at that point, not
    // here.
    Provider<DeviceModel> modelProvider = DoubleCheck.provider(() -> {
      MainModel model = new MainModel(appComponent.repositoryManager());
      MainModelInjector.injectApplication(model, appComponent.application());
      MainModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    this.presenterProvider = DoubleCheck.provider(MainPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity activity) {
    // Every call injects the same presenter instance, because presenterProvider caches its first
    // result.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MainModule mainModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerMainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
