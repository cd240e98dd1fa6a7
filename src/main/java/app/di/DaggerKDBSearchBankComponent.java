/*
 * Joins a KDBSearchBankActivity to its KDBSearchBankPresenter. The Builder takes the AppComponent
 * and a SearchBankView, and build() rejects either one missing. The first inject creates one
 * KDBSearchBankModel, exposed as SearchBankContract, and the presenter around it. Later inject
 * calls on the same component reuse both.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.KDBSearchBankModel;
import com.zalravik.merchant.mvp.presenter.KDBSearchBankPresenter;
import com.zalravik.merchant.mvp.ui.activity.KDBSearchBankActivity;

import app.contract.SearchBankContract;
import app.contract.SearchBankView;
import app.di4.KDBSearchBankPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one KDBSearchBankActivity to its presenter: one KDBSearchBankModel per component, with
 * the gson and application that its constructor leaves unset, and the activity as the view.
 */
public final class DaggerKDBSearchBankComponent {
  private final Provider<KDBSearchBankPresenter> presenterProvider;

  private DaggerKDBSearchBankComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Built on the first get. Unlike the other components, gson and application are passed through
    // the model's own setters rather than an injector class.
    Provider<SearchBankContract> modelProvider = DoubleCheck.provider(() -> {
      KDBSearchBankModel model = new KDBSearchBankModel(appComponent.repositoryManager());
      model.setGson(appComponent.gson());
      model.setApplication(appComponent.application());
      return model;
    });
    // The SearchBankView goes in as a fixed instance. The remaining dependencies are providers
    // taken from the AppComponent.
    this.presenterProvider = DoubleCheck.provider(KDBSearchBankPresenterFactory.create(modelProvider,
        InstanceFactory.create(builder.view),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(KDBSearchBankActivity activity) {
    // Assigns mPresenter. Repeated calls reuse the presenter cached by DoubleCheck.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SearchBankView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(SearchBankView view) {
      // A null view throws NullPointerException at this point rather than in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerKDBSearchBankComponent build() {
      // The AppComponent check runs first, so when both values are missing its message is the one
      // thrown.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchBankView.class.getCanonicalName() + " must be set");
      }
      return new DaggerKDBSearchBankComponent(this);
    }
  }
}
