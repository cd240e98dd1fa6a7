/*
 * Builds the objects behind SplashActivity's presenter and hands that presenter to the activity.
 * There is no module: the InfoView comes straight from the builder, which requires it together
 * with the app component. The first inject creates a SplashModel, sets its application and gson,
 * and builds the presenter from the model, the view and four app-wide services. DoubleCheck keeps
 * one model and one presenter per component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.SplashModel;
import com.zalravik.merchant.mvp.model.SplashModelInjector;
import com.zalravik.merchant.mvp.presenter.SplashPresenter;
import com.zalravik.merchant.mvp.ui.activity.SplashActivity;

import app.contract.InfoView;
import app.contract.OrderListModel;
import app.di4.SplashPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one SplashActivity to its presenter: one SplashModel per component, with the
 * application and gson that its constructor leaves unset, and the activity as the InfoView.
 */
public final class DaggerSplashComponent {
  private final Provider<SplashPresenter> presenterProvider;

  private DaggerSplashComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    Provider<OrderListModel> modelProvider = DoubleCheck.provider(() -> {
      SplashModel model = new SplashModel(appComponent.repositoryManager());
      SplashModelInjector.injectApplication(model, appComponent.application());
      SplashModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The view is already known and non-null after build(), so it is wrapped as a fixed-instance
    // provider instead of a lazy, checked lookup.
    this.presenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(modelProvider,
        InstanceFactory.create(builder.view),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call injects the one cached presenter, so two activities injected by the same component
   * would share it.
   */
  public void inject(SplashActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private InfoView view;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setter is named activity, yet it accepts any InfoView. Passing null throws
     * NullPointerException here, before build() runs.
     */
    public Builder activity(InfoView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerSplashComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(InfoView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }
  }
}
