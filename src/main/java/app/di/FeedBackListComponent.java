/*
 * Builds the objects behind FeedBackListActivity's presenter and hands that presenter to the
 * activity. Data passes through two model stages. First a FeedBackListModel is created with its
 * application and gson. Then FeedBackListModule turns it into the StatisticsModel the presenter
 * takes. The view also comes from the module, through AppContextFactory. Every stage is cached
 * with DoubleCheck, so each object, and the presenter, is created once on the first inject.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.FeedBackListModel;
import com.zalravik.merchant.mvp.model.FeedBackListModelInjector;
import com.zalravik.merchant.mvp.presenter.FeedBackListPresenter;
import com.zalravik.merchant.mvp.ui.activity.FeedBackListActivity;

import app.contract.StatisticsModel;
import app.di2.AppContextFactory;
import app.di2.FeedBackListFactory;
import app.di2.FeedBackListModule;
import app.di4.FeedBackListPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one FeedBackListActivity to its presenter: one FeedBackListModel per component, with
 * the application and gson that its constructor leaves unset, bound as the StatisticsModel by
 * FeedBackListModule, and the view held by FeedBackListModule.
 */
public final class FeedBackListComponent {
  private final Provider<FeedBackListPresenter> presenterProvider;

  private FeedBackListComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final FeedBackListModule module = builder.feedBackListModule;
    // This cached concrete model only feeds the module binding below; it is never given to the
    // presenter directly.
    Provider<FeedBackListModel> feedBackListModelProvider = DoubleCheck.provider(() -> {
      FeedBackListModel model = new FeedBackListModel(appComponent.repositoryManager());
      FeedBackListModelInjector.injectApplication(model, appComponent.application());
      FeedBackListModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // FeedBackListFactory turns the module and the concrete-model provider into a StatisticsModel.
    // The extra DoubleCheck caches that result, so the module's binding runs only once.
    Provider<StatisticsModel> modelProvider = DoubleCheck.provider(
        FeedBackListFactory.create(module, feedBackListModelProvider));
    // The view is cached as well. Unlike the lambda-based components, there is no null check on it
    // at this level.
    this.presenterProvider = DoubleCheck.provider(FeedBackListPresenterFactory.create(modelProvider,
        DoubleCheck.provider(AppContextFactory.create(module)),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FeedBackListActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackListModule feedBackListModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackListModule(FeedBackListModule feedBackListModule) {
      this.feedBackListModule = Preconditions.checkNotNull(feedBackListModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public FeedBackListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackListModule == null) {
        throw new IllegalStateException(FeedBackListModule.class.getCanonicalName() + " must be set");
      }
      return new FeedBackListComponent(this);
    }
  }
}
