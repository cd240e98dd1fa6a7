/*
 * Builds the objects behind UpdateActivity's presenter and hands that presenter to the activity.
 * The builder needs the app component and an EmptyUserView; there is no module. The view is passed
 * in directly and wrapped as a fixed provider. The first inject creates an UpdateModel, sets its
 * application and gson, and builds the presenter from the model, the view and four app-wide
 * services. DoubleCheck keeps exactly one model and one presenter for the life of the component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.UpdateModel;
import com.zalravik.merchant.mvp.model.UpdateModelInjector;
import com.zalravik.merchant.mvp.presenter.UpdatePresenter;
import com.zalravik.merchant.mvp.ui.activity.UpdateActivity;

import app.contract.EmptyCacheModel;
import app.contract.EmptyUserView;
import app.di4.UpdatePresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one UpdateActivity to its presenter: one UpdateModel per component, with the
 * application and gson that its constructor leaves unset, and the activity as the EmptyUserView.
 */
public final class DaggerUpdateActivityComponent {
  private final Provider<UpdatePresenter> presenterProvider;

  private DaggerUpdateActivityComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Runs once, when the presenter is first built. The finished model is cached, and application
    // and gson are set before it is handed out.
    Provider<EmptyCacheModel> modelProvider = DoubleCheck.provider(() -> {
      UpdateModel model = new UpdateModel(appComponent.repositoryManager());
      UpdateModelInjector.injectApplication(model, appComponent.application());
      UpdateModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // builder.view was checked for null in build(), so this fixed-instance provider always returns
    // a non-null view.
    this.presenterProvider = DoubleCheck.provider(UpdatePresenterFactory.create(modelProvider,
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
   * Repeated calls inject the same cached presenter rather than a fresh one.
   */
  public void inject(UpdateActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private EmptyUserView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(EmptyUserView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerUpdateActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EmptyUserView.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateActivityComponent(this);
    }
  }
}
