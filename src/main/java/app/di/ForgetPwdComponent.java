/*
 * Builds the objects behind ForgetPwdActivity's presenter and hands that presenter to the
 * activity. The builder requires the app component and a ForgetPwdModule. A cached ForgetPwdModel,
 * with its application and gson set, is passed through the module to become the presenter's model
 * dependency. The view also comes from the module. The presenter is built once, on the first
 * inject, from these two and four app-wide services.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.ForgetPwdModel;
import com.zalravik.merchant.mvp.model.ForgetPwdModelInjector;
import com.zalravik.merchant.mvp.presenter.ForgetPwdPresenter;
import com.zalravik.merchant.mvp.ui.activity.ForgetPwdActivity;

import app.di2.ForgetPwdModule;
import app.di2.ForgetPwdPresenterFactory;
import app.di2.ForgetPwdViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one ForgetPwdActivity to its presenter: one ForgetPwdModel per component, with the
 * application and gson that its constructor leaves unset, bound as LoginModel2 by
 * ForgetPwdModule, and the view held by the module.
 */
public final class ForgetPwdComponent {
  private final Provider<ForgetPwdPresenter> presenterProvider;

  private ForgetPwdComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final ForgetPwdModule module = builder.forgetPwdModule;
    // The model is created lazily and cached. It is never given to the presenter directly, only to
    // the module's adapter factory below.
    Provider<ForgetPwdModel> modelProvider = DoubleCheck.provider(() -> {
      ForgetPwdModel model = new ForgetPwdModel(appComponent.repositoryManager());
      ForgetPwdModelInjector.injectApplication(model, appComponent.application());
      ForgetPwdModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The fully qualified name is needed because the imported simple name
    // ForgetPwdPresenterFactory already refers to the app.di2 class used on the next line. That
    // inner factory adapts the module and the cached model into the presenter's model provider. It
    // is not wrapped in DoubleCheck here, but the presenter is cached, so it is asked only once.
    this.presenterProvider = DoubleCheck.provider(app.di4.ForgetPwdPresenterFactory.create(
        ForgetPwdPresenterFactory.create(module, modelProvider),
        ForgetPwdViewFactory.create(module),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ForgetPwdActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ForgetPwdModule forgetPwdModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      this.forgetPwdModule = Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public ForgetPwdComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (forgetPwdModule == null) {
        throw new IllegalStateException(ForgetPwdModule.class.getCanonicalName() + " must be set");
      }
      return new ForgetPwdComponent(this);
    }
  }
}
