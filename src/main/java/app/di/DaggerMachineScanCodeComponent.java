/*
 * Connects a MachineScanCodeActivity to its MachineScanCodePresenter. The Builder takes the
 * AppComponent and a MachineScanCodeModule before build(). On the first inject the
 * MachineScanCodeModel is built, given the application and gson through
 * MachineScanCodeModelInjector, and passed through the module's bindModel. The result, typed as
 * EmptyApiModel, and the module's view go to one presenter that is reused on later inject calls.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.MachineScanCodeModel;
import com.zalravik.merchant.mvp.presenter.MachineScanCodePresenter;
import com.zalravik.merchant.mvp.ui.activity.MachineScanCodeActivity;

import app.contract.EmptyApiModel;
import app.contract.EmptyDetailView;
import app.di2.MachineScanCodeModule;
import app.di4.MachineScanCodePresenterFactory;
import com.zalravik.merchant.mvp.model.MachineScanCodeModelInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one MachineScanCodeActivity to its presenter: one MachineScanCodeModel per component,
 * with the application and gson that its constructor leaves unset, and the view held by
 * MachineScanCodeModule.
 */
public final class DaggerMachineScanCodeComponent {
  private final Provider<MachineScanCodePresenter> presenterProvider;

  private DaggerMachineScanCodeComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final MachineScanCodeModule module = builder.module;
    // Runs once per component. The application and gson are injected before bindModel sees the
    // model.
    Provider<EmptyApiModel> modelProvider = DoubleCheck.provider(() -> {
      MachineScanCodeModel model = new MachineScanCodeModel(appComponent.repositoryManager());
      MachineScanCodeModelInjector.injectApplication(model, appComponent.application());
      MachineScanCodeModelInjector.injectGson(model, appComponent.gson());
      // What bindModel returns, not the concrete model, is cached and given to the presenter as
      // the EmptyApiModel.
      return module.bindModel(model);
    });
    // The view is read from the module when the presenter is built. A null view throws
    // NullPointerException with this message.
    this.presenterProvider = DoubleCheck.provider(MachineScanCodePresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MachineScanCodeActivity activity) {
    // Sets mPresenter. The presenter is made on the first call and shared after that.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MachineScanCodeModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder machineScanCodeModule(MachineScanCodeModule module) {
      // Null throws NullPointerException at once. The module is first consulted when the presenter
      // is built.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerMachineScanCodeComponent build() {
      // Checked before the module, so a Builder missing both reports AppComponent in the
      // exception.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(MachineScanCodeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMachineScanCodeComponent(this);
    }
  }
}
