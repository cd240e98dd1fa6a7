/*
 * Supplies a DataFragment with its DataPresenter. The caller sets the AppComponent through
 * initialize and a DataModule through dataModule, calls build(), and then calls inject with the
 * fragment. The presenter and its single DataModel, typed as MerchantModel, are made on the first
 * inject and reused afterwards. The view is not held by the builder: it is read from the
 * DataModule when the presenter is made.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseFragment_MembersInjector;
import com.zalravik.merchant.mvp.model.DataModel;
import com.zalravik.merchant.mvp.model.DataModelInjector;
import com.zalravik.merchant.mvp.presenter.DataPresenter;
import com.zalravik.merchant.mvp.ui.fragment.DataFragment;

import app.contract.MerchantModel;
import app.di2.DataModule;
import app.di4.DataPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one DataFragment to its presenter: one DataModel per component, with the
 * application and gson that its constructor leaves unset, and the view held by DataModule.
 */
public final class DaggerDataFragmentComponent {
  private final Provider<DataPresenter> presenterProvider;

  private DaggerDataFragmentComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final DataModule module = builder.dataModule;
    // The model is created lazily, with the application and gson set after construction, and kept
    // by DoubleCheck.
    Provider<MerchantModel> modelProvider = DoubleCheck.provider(() -> {
      DataModel model = new DataModel(appComponent.repositoryManager());
      DataModelInjector.injectApplication(model, appComponent.application());
      DataModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The view lambda calls module.getView() whenever the factory asks for a view. A null view
    // throws NullPointerException with this message instead of reaching the presenter.
    this.presenterProvider = DoubleCheck.provider(DataPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(DataFragment fragment) {
    // Uses MyBaseFragment_MembersInjector to set mPresenter on the fragment. A second call on this
    // component reuses the same presenter.
    MyBaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DataModule dataModule;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Null throws NullPointerException here. The module is not asked for its view until the
      // presenter is first built.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerDataFragmentComponent build() {
      // appComponent is checked before dataModule, so with both missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataFragmentComponent(this);
    }
  }
}
