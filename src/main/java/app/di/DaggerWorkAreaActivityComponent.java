/*
 * Builds the objects behind WorkAreaActivity's presenter and hands that presenter to the activity.
 * The builder requires the app component and a WorkAreaModule. On the first inject a WorkAreaModel
 * is created, its gson and application fields are assigned, and it is bound to WorkAreaContract by
 * the module. The presenter is then built from that contract, the module's view and four app-wide
 * services. Model and presenter are cached, so each exists once per component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.WorkAreaModel;
import com.zalravik.merchant.mvp.presenter.WorkAreaPresenter;
import com.zalravik.merchant.mvp.ui.activity.WorkAreaActivity;

import app.contract.WorkAreaContract;
import app.contract.WorkAreaView;
import app.di2.WorkAreaModule;
import app.di4.WorkAreaPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one WorkAreaActivity to its presenter: one WorkAreaModel per component, with the gson
 * and application that its constructor leaves unset, and the view held by WorkAreaModule.
 */
public final class DaggerWorkAreaActivityComponent {
  private final Provider<WorkAreaPresenter> presenterProvider;

  private DaggerWorkAreaActivityComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final WorkAreaModule module = builder.module;
    Provider<WorkAreaContract> modelProvider = DoubleCheck.provider(() -> {
      WorkAreaModel model = new WorkAreaModel(appComponent.repositoryManager());
      // The fields are written directly before the model is handed to the module, so the bound
      // contract already carries gson and application.
      model.gson = appComponent.gson();
      model.application = appComponent.application();
      // The result of the module's bindModel, not the raw model, is what gets cached and passed to
      // the presenter, so bindModel runs at most once per component.
      return module.bindModel(model);
    });
    // The view is read from the module when the presenter is first created. A null view throws
    // NullPointerException then, not in build().
    this.presenterProvider = DoubleCheck.provider(WorkAreaPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(WorkAreaActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WorkAreaModule module;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder workAreaModule(WorkAreaModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerWorkAreaActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(WorkAreaModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkAreaActivityComponent(this);
    }
  }
}
