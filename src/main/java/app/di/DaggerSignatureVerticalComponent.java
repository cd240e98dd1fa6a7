/*
 * Builds the objects behind SignatureVerticalActivity's presenter and hands that presenter to the
 * activity. The builder takes the app component and an AppModule, which plays the module role here
 * and holds the view. On the first inject the model is created, its gson and application fields
 * are assigned, and it is passed through AppModule. The presenter is then built from it, the view
 * and four app-wide services. Both the model and the presenter are cached, so repeated injects
 * share one presenter.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.SignatureVerticalModel;
import com.zalravik.merchant.mvp.presenter.SignatureVerticalPresenter;
import com.zalravik.merchant.mvp.ui.activity.SignatureVerticalActivity;

import app.contract.SignatureVerticalContract;
import app.contract.SignatureVerticalView;
import app.di2.AppModule;
import app.di4.SignatureVerticalPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one SignatureVerticalActivity to its presenter: one SignatureVerticalModel per
 * component, with the gson and application that its constructor leaves unset, and the view held
 * by AppModule.
 */
public final class DaggerSignatureVerticalComponent {
  private final Provider<SignatureVerticalPresenter> presenterProvider;

  private DaggerSignatureVerticalComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final AppModule module = builder.module;
    Provider<SignatureVerticalContract> modelProvider = DoubleCheck.provider(() -> {
      SignatureVerticalModel model = new SignatureVerticalModel(appComponent.repositoryManager());
      // The fields are assigned directly instead of through an injector class. Both must be set
      // before the model leaves this lambda, because the presenter receives it immediately
      // afterwards.
      model.gson = appComponent.gson();
      model.application = appComponent.application();
      // AppModule returns the model unchanged, so the contract the presenter sees is this same
      // SignatureVerticalModel.
      return module.getSignatureVerticalContract(model);
    });
    // getAppConfig is AppModule's view accessor. A null view throws NullPointerException when the
    // presenter is first built.
    this.presenterProvider = DoubleCheck.provider(SignatureVerticalPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getAppConfig(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SignatureVerticalActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppModule module;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder signatureVerticalModule(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerSignatureVerticalComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignatureVerticalComponent(this);
    }
  }
}
