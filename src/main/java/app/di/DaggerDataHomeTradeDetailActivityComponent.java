/*
 * Assembles the presenter for a DataHomeTradeDetailActivity. A Builder collects the AppComponent
 * through initialize and a DataHomeTradeDetailModule. On the first inject the constructed
 * DataHomeTradeDetailModel is filled, passed through the module's bindModel, and handed with the
 * module's view to a single presenter. That presenter is then reused on every later inject.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.DataHomeTradeDetailModel;
import com.zalravik.merchant.mvp.presenter.DataHomeTradeDetailPresenter;
import com.zalravik.merchant.mvp.ui.activity.DataHomeTradeDetailActivity;

import app.contract.DataHomeTradeDetailModel2;
import app.contract.DataHomeTradeDetailView;
import app.di2.DataHomeTradeDetailModule;
import app.di4.DataHomeTradeDetailPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one DataHomeTradeDetailActivity to its presenter: one DataHomeTradeDetailModel per
 * component, with the gson and application that its constructor leaves unset, and the view held
 * by DataHomeTradeDetailModule.
 */
public final class DaggerDataHomeTradeDetailActivityComponent {
  private final Provider<DataHomeTradeDetailPresenter> presenterProvider;

  private DaggerDataHomeTradeDetailActivityComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final DataHomeTradeDetailModule module = builder.module;
    // Only the DataHomeTradeDetailModel2 returned by module.bindModel is cached and given to the
    // presenter. The concrete model itself is not passed on directly.
    Provider<DataHomeTradeDetailModel2> modelProvider = DoubleCheck.provider(() -> {
      DataHomeTradeDetailModel model = new DataHomeTradeDetailModel(appComponent.repositoryManager());
      // gson and application are assigned as public fields before bindModel runs, so bindModel is
      // never handed a model with these fields unset.
      model.gson = appComponent.gson();
      model.application = appComponent.application();
      return module.bindModel(model);
    });
    // The module supplies the view lazily. A null from getView throws NullPointerException with
    // the @Provides message.
    this.presenterProvider = DoubleCheck.provider(DataHomeTradeDetailPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(DataHomeTradeDetailActivity activity) {
    // The presenter is created on the first call and shared by every later call on this component.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DataHomeTradeDetailModule module;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder dataHomeTradeDetailModule(DataHomeTradeDetailModule module) {
      // Null fails with NullPointerException here. The module is stored as given and first used
      // when the model or view is needed.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerDataHomeTradeDetailActivityComponent build() {
      // The AppComponent check comes first, so it decides the message when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(DataHomeTradeDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataHomeTradeDetailActivityComponent(this);
    }
  }
}
