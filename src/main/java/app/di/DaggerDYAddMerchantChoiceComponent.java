/*
 * Builds the object graph for one DYAddMerchantChoiceActivity and gives the activity its
 * presenter. A caller takes builder(), sets the AppComponent and the PlaceholderView in either
 * order, calls build(), then passes the activity to inject. The constructor only wires providers.
 * No model or presenter exists until inject first asks for one, and that same presenter, holding
 * the single model, serves every later inject on this component.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.DYAddMerchantChoiceModel;
import com.zalravik.merchant.mvp.model.DYAddMerchantChoiceModelInjector;
import com.zalravik.merchant.mvp.presenter.DYAddMerchantChoicePresenter;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantChoiceActivity;

import app.contract.BaseApiModel;
import app.contract.PlaceholderView;
import app.di4.DYAddMerchantChoicePresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one DYAddMerchantChoiceActivity to its presenter: one DYAddMerchantChoiceModel per component, with the
 * application and gson that its constructor leaves unset, and the activity as the PlaceholderView.
 */
public final class DaggerDYAddMerchantChoiceComponent implements DYAddMerchantChoiceComponent {
  /**
   * DoubleCheck memoizes this provider, so every get on this component returns the presenter made
   * by the first get.
   */
  private final Provider<DYAddMerchantChoicePresenter> presenterProvider;

  private DaggerDYAddMerchantChoiceComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The lambda runs only on the first get, so the repository manager, application and gson are
    // fetched from the AppComponent then, not during construction.
    Provider<BaseApiModel> modelProvider = DoubleCheck.provider(() -> {
      DYAddMerchantChoiceModel model = new DYAddMerchantChoiceModel(appComponent.repositoryManager());
      DYAddMerchantChoiceModelInjector.injectApplication(model, appComponent.application());
      DYAddMerchantChoiceModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The view goes in as a fixed instance, which build() has already checked for null.
    this.presenterProvider = DoubleCheck.provider(DYAddMerchantChoicePresenterFactory.create(modelProvider,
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
  public void inject(DYAddMerchantChoiceActivity activity) {
    // A second call on the same component, even with another activity, hands out the same
    // presenter, still bound to the one view given to the builder.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder implements DYAddMerchantChoiceComponent.Builder2 {
    private AppComponent appComponent;

    private PlaceholderView view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException rather than later in build(). Calling
      // the setter again replaces the stored value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PlaceholderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    @Override
    public DaggerDYAddMerchantChoiceComponent build() {
      // appComponent is checked first, so with neither value set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PlaceholderView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDYAddMerchantChoiceComponent(this);
    }
  }
}
