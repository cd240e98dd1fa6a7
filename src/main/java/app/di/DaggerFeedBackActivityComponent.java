/*
 * Gives a FeedBackActivity its FeedBackPresenter through two layers. First a lazily built
 * FeedBackModel, filled with the application and gson, is turned by the FeedBackModule into the
 * OrderModel the presenter uses. Then the view, also drawn from the module, is fetched once and
 * cached. The Builder needs the AppComponent and the module before build(). inject makes the
 * presenter on its first call and reuses it after.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.FeedBackModel;
import com.zalravik.merchant.mvp.model.FeedBackModelInjector;
import com.zalravik.merchant.mvp.presenter.FeedBackPresenter;
import com.zalravik.merchant.mvp.ui.activity.FeedBackActivity;

import app.contract.OrderModel;
import app.di2.FeedBackModule;
import app.di2.FeedBackViewFactory;
import app.di4.FeedBackPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one FeedBackActivity to its presenter: one FeedBackModel per component, with the
 * application and gson that its constructor leaves unset, bound as the OrderModel by FeedBackModule,
 * and the view held by FeedBackModule.
 */
public final class DaggerFeedBackActivityComponent {
  private final Provider<FeedBackPresenter> presenterProvider;

  private DaggerFeedBackActivityComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final FeedBackModule module = builder.feedBackModule;
    // Caches the concrete FeedBackModel so the module receives one instance per component.
    Provider<FeedBackModel> feedBackModelProvider = DoubleCheck.provider(() -> {
      FeedBackModel model = new FeedBackModel(appComponent.repositoryManager());
      FeedBackModelInjector.injectApplication(model, appComponent.application());
      FeedBackModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // The fully qualified name is required because app.di4.FeedBackPresenterFactory is imported
    // under the same simple name. Here it turns the module and the FeedBackModel provider into the
    // OrderModel, kept once per component by DoubleCheck.
    Provider<OrderModel> modelProvider = DoubleCheck.provider(
        app.di2.FeedBackPresenterFactory.create(module, feedBackModelProvider));
    // Unlike the other components, the view provider is itself wrapped in DoubleCheck, so the
    // module's view is obtained at most once.
    this.presenterProvider = DoubleCheck.provider(FeedBackPresenterFactory.create(modelProvider,
        DoubleCheck.provider(FeedBackViewFactory.create(module)),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FeedBackActivity activity) {
    // Sets mPresenter. Only the first call on this component builds the presenter.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackModule feedBackModule;

    private Builder() {
    }

    /**
     * Sets the application-wide component.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackModule(FeedBackModule feedBackModule) {
      // Null throws NullPointerException immediately. A second call replaces the module used for
      // both the OrderModel and the view.
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public DaggerFeedBackActivityComponent build() {
      // Checked before the module, so a Builder missing both reports the AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackActivityComponent(this);
    }
  }
}
