/*
 * Builds the objects behind MerchantAuditingActivity's presenter and hands that presenter to the
 * activity. The builder's initialize and merchantAuditingModule setters must both be called before
 * build(), which throws if either is missing. The constructor creates nothing. The first inject
 * builds a MerchantAuditingModel, sets its application and gson, and then builds the presenter
 * from that model, the module's view and four app-wide services. Unlike DaggerMainComponent, it
 * implements no component interface, so callers use its concrete inject method.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.MerchantAuditingModel;
import com.zalravik.merchant.mvp.presenter.MerchantAuditingPresenter;
import com.zalravik.merchant.mvp.ui.activity.MerchantAuditingActivity;

import app.contract.MerchantAuditingContract;
import app.di2.MerchantAuditingModule;
import app.di3.MerchantAuditingModelMembersInjector;
import app.di4.MerchantAuditingPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one MerchantAuditingActivity to its presenter: one MerchantAuditingModel per
 * component, with the application and gson that its constructor leaves unset, and the view held
 * by MerchantAuditingModule.
 */
public final class DaggerMerchantAuditingComponent {
  private final Provider<MerchantAuditingPresenter> presenterProvider;

  private DaggerMerchantAuditingComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final MerchantAuditingModule module = builder.merchantAuditingModule;
    // DoubleCheck caches the finished model, so the presenter and any later request get the same
    // instance. Application and gson are set before the lambda returns, so no caller ever sees the
    // model without them.
    Provider<MerchantAuditingContract> modelProvider = DoubleCheck.provider(() -> {
      MerchantAuditingModel model = new MerchantAuditingModel(appComponent.repositoryManager());
      MerchantAuditingModelMembersInjector.setApplication(model, appComponent.application());
      MerchantAuditingModelMembersInjector.setGson(model, appComponent.gson());
      return model;
    });
    // The view lambda runs when the presenter is first created. A null view from the module throws
    // NullPointerException there, on the first inject, not in build().
    this.presenterProvider = DoubleCheck.provider(MerchantAuditingPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MerchantAuditingActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MerchantAuditingModule merchantAuditingModule;

    private Builder() {
    }

    /**
     * The setter is named initialize here rather than appComponent as in DaggerMainComponent's
     * builder. It still only stores the non-null app component.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder merchantAuditingModule(MerchantAuditingModule merchantAuditingModule) {
      this.merchantAuditingModule = Preconditions.checkNotNull(merchantAuditingModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerMerchantAuditingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (merchantAuditingModule == null) {
        throw new IllegalStateException(MerchantAuditingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantAuditingComponent(this);
    }
  }
}
