/*
 * Wires a DYAddMerchantActivity to a DYAddMerchantPresenter. The caller takes builder(), supplies
 * the AppComponent and the OcrView through appComponent and activity, calls build(), and then
 * calls inject. The presenter is made on the first inject and reused after that. It holds one
 * DYAddMerchantModel, typed as ApplyModel and created lazily with the AppComponent's repository
 * manager, application and gson.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.DYAddMerchantModel;
import com.zalravik.merchant.mvp.model.DYAddMerchantModelInjector;
import com.zalravik.merchant.mvp.presenter.DYAddMerchantPresenter;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;

import app.contract.ApplyModel;
import app.contract.OcrView;
import app.di4.DYAddMerchantPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one DYAddMerchantActivity to its presenter: one DYAddMerchantModel per component, with the
 * application and gson that its constructor leaves unset, and the activity as the OcrView.
 */
public final class DaggerDYAddMerchantComponent implements DYAddMerchantComponent {
  /**
   * Memoized, so all inject calls on this component share one presenter.
   */
  private final Provider<DYAddMerchantPresenter> presenterProvider;

  private DaggerDYAddMerchantComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // On the first get the model is built from the repository manager and then given the
    // application and gson through DYAddMerchantModelInjector. DoubleCheck returns that same model
    // on later gets.
    Provider<ApplyModel> modelProvider = DoubleCheck.provider(() -> {
      DYAddMerchantModel model = new DYAddMerchantModel(appComponent.repositoryManager());
      DYAddMerchantModelInjector.injectApplication(model, appComponent.application());
      DYAddMerchantModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The presenter takes the model, the OcrView as a fixed instance, and four providers taken
    // from the AppComponent.
    this.presenterProvider = DoubleCheck.provider(DYAddMerchantPresenterFactory.create(modelProvider,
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
  public void inject(DYAddMerchantActivity activity) {
    // Only the first call creates the presenter. Later calls reuse it.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder implements DYAddMerchantComponent.Builder2 {
    private AppComponent appComponent;

    private OcrView view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(OcrView view) {
      // The stored OcrView is the view the presenter later receives. Null throws
      // NullPointerException at once.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    @Override
    public DaggerDYAddMerchantComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // This check runs only when appComponent is already set, so this message appears only when
      // the view alone is missing.
      if (view == null) {
        throw new IllegalStateException(OcrView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDYAddMerchantComponent(this);
    }
  }
}
