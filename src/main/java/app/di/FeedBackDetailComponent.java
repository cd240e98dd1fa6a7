/*
 * Builds the objects behind FeedBackDetailActivity's presenter and hands that presenter to the
 * activity. Builder collects the app component and a FeedBackDetailModule, and build() refuses to
 * proceed without either one. Nothing is created until the first inject. At that point a
 * FeedBackDetailModel is made and given its application and gson, and the presenter is assembled
 * from it, the module's view and four app-wide services. DoubleCheck keeps one model and one
 * presenter per component instance.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseActivity_MembersInjector;
import com.zalravik.merchant.mvp.model.FeedBackDetailModel;
import com.zalravik.merchant.mvp.model.FeedBackDetailModelInjector;
import com.zalravik.merchant.mvp.presenter.FeedBackDetailPresenter;
import com.zalravik.merchant.mvp.ui.activity.FeedBackDetailActivity;

import app.contract.CommonModel;
import app.di2.FeedBackDetailModule;
import app.di4.FeedBackDetailPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one FeedBackDetailActivity to its presenter: one FeedBackDetailModel per component, with
 * the application and gson that its constructor leaves unset, and the view held by
 * FeedBackDetailModule.
 */
public final class FeedBackDetailComponent {
  private final Provider<FeedBackDetailPresenter> presenterProvider;

  private FeedBackDetailComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final FeedBackDetailModule module = builder.feedBackDetailModule;
    // The model is created lazily and cached. It reaches the presenter typed as CommonModel, and
    // application and gson are set before it leaves the lambda.
    Provider<CommonModel> modelProvider = DoubleCheck.provider(() -> {
      FeedBackDetailModel model = new FeedBackDetailModel(appComponent.repositoryManager());
      FeedBackDetailModelInjector.injectApplication(model, appComponent.application());
      FeedBackDetailModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // A null view from the module throws NullPointerException when the presenter is first created,
    // that is, on the first inject.
    this.presenterProvider = DoubleCheck.provider(FeedBackDetailPresenterFactory.create(modelProvider,
        () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"),
        AppComponentProviders.rxErrorHandler(appComponent),
        AppComponentProviders.application(appComponent),
        AppComponentProviders.appManager(appComponent),
        AppComponentProviders.imageLoader(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FeedBackDetailActivity activity) {
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackDetailModule feedBackDetailModule;

    private Builder() {
    }

    /**
     * Named appComponent, as in DaggerMainComponent's builder, where several other builders use
     * initialize. It still rejects null immediately.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackDetailModule(FeedBackDetailModule feedBackDetailModule) {
      this.feedBackDetailModule = Preconditions.checkNotNull(feedBackDetailModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public FeedBackDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackDetailModule == null) {
        throw new IllegalStateException(FeedBackDetailModule.class.getCanonicalName() + " must be set");
      }
      return new FeedBackDetailComponent(this);
    }
  }
}
