/*
 * Supplies a LoginActivity with its LoginPresenter. The Builder needs the AppComponent and a
 * LoginModule, and build() stops with IllegalStateException when either is absent. On the first
 * inject a LoginModel is constructed, given the application and gson, and passed as a BankModel to
 * a presenter that also receives the module's view. That presenter is reused afterwards.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.LoginModel;
import com.zalravik.merchant.mvp.model.LoginModelInjector;
import com.zalravik.merchant.mvp.presenter.LoginPresenter;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;

import app.contract.BankModel;
import app.di2.LoginModule;
import app.di4.LoginPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one LoginActivity to its presenter: one LoginModel per component, with the
 * application and gson that its constructor leaves unset, and the view held by LoginModule.
 */
public final class DaggerLoginComponent {
  private final Provider<LoginPresenter> presenterProvider;

  private DaggerLoginComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final LoginModule module = builder.loginModule;
    // The model is cached by DoubleCheck, and its AppComponent values are read only when the
    // presenter is first built.
    Provider<BankModel> modelProvider = DoubleCheck.provider(() -> {
      LoginModel model = new LoginModel(appComponent.repositoryManager());
      LoginModelInjector.injectApplication(model, appComponent.application());
      LoginModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The view is asked of the LoginModule lazily. A null result raises NullPointerException with
    // the @Provides message.
    this.presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(LoginActivity activity) {
    // The first call builds the presenter. Later calls on this component hand out the same one.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LoginModule loginModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module throws NullPointerException here. A repeated call overwrites the earlier
      // module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerLoginComponent build() {
      // Ordering of the checks means a Builder missing both values reports AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }
}
