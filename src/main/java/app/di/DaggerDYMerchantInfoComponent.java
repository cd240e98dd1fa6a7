/*
 * Supplies a DYMerchantInfoActivity with its DYMerchantInfoPresenter. The builder needs the
 * AppComponent and an EmptyInfoView, set in either order, and build() refuses to run without both.
 * inject then makes the presenter on its first call and reuses it. The presenter works on a single
 * DYMerchantInfoModel, exposed as EmptyListModel, that is filled with the application and gson
 * after construction.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.DYMerchantInfoModel;
import com.zalravik.merchant.mvp.model.DYMerchantInfoModelInjector;
import com.zalravik.merchant.mvp.presenter.DYMerchantInfoPresenter;
import com.zalravik.merchant.mvp.ui.activity.DYMerchantInfoActivity;

import app.contract.EmptyListModel;
import app.contract.EmptyInfoView;
import app.di4.DYMerchantInfoPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one DYMerchantInfoActivity to its presenter: one DYMerchantInfoModel per component, with the
 * application and gson that its constructor leaves unset, and the activity as the EmptyInfoView.
 */
public final class DaggerDYMerchantInfoComponent implements DYMerchantInfoComponent {
  /**
   * DoubleCheck ensures one presenter per component, made on the first get.
   */
  private final Provider<DYMerchantInfoPresenter> presenterProvider;

  private DaggerDYMerchantInfoComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The model is built only when the presenter is first created. The application and gson go in
    // through DYMerchantInfoModelInjector because the constructor takes only the repository
    // manager.
    Provider<EmptyListModel> modelProvider = DoubleCheck.provider(() -> {
      DYMerchantInfoModel model = new DYMerchantInfoModel(appComponent.repositoryManager());
      DYMerchantInfoModelInjector.injectApplication(model, appComponent.application());
      DYMerchantInfoModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The EmptyInfoView is passed as a fixed instance. The error handler, application, app manager
    // and image loader come from the AppComponent.
    this.presenterProvider = DoubleCheck.provider(DYMerchantInfoPresenterFactory.create(modelProvider,
        InstanceFactory.create(builder.view),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DYMerchantInfoActivity activity) {
    // Sets mPresenter through MyBaseActivity_MembersInjector. Repeated calls give the same
    // presenter.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder implements DYMerchantInfoComponent.Builder2 {
    private AppComponent appComponent;

    private EmptyInfoView view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EmptyInfoView view) {
      // Rejects null immediately with NullPointerException, so build() only ever sees a missing
      // view when the setter was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    @Override
    public DaggerDYMerchantInfoComponent build() {
      // Checked before the view, so if both are missing the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EmptyInfoView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDYMerchantInfoComponent(this);
    }
  }
}
