/*
 * Built in Dagger's component style. Builder collects the AppComponent and the HomeModule, build
 * checks both, and the constructor wires providers that read from the AppComponent only when first
 * asked. inject gets the presenter from its provider and sets it on the fragment through
 * MyBaseFragment_MembersInjector. The model and presenter providers are wrapped in DoubleCheck, so
 * one component creates at most one model and one presenter, however often inject is called.
 */
package component;

import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.app.base.MyBaseFragment_MembersInjector;
import com.zalravik.merchant.mvp.model.HomeModel;
import com.zalravik.merchant.mvp.model.HomeModelInjector;
import com.zalravik.merchant.mvp.presenter.HomePresenter;
import com.zalravik.merchant.mvp.ui.fragment.HomeFragment;

import app.di2.HomeModule;
import app.di2.HomePresenterFactory;
import app.di2.HomeViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects one HomeFragment to its presenter: one HomeModel per component, with the application
 * and gson that its constructor leaves unset, bound as HomeModel2 by HomeModule, and the view
 * held by HomeModule.
 */
public final class HomeComponent {
  /**
   * Message used when an AppComponent getter returns null while the presenter is being built.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final Provider<HomePresenter> presenterProvider;

  private HomeComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final HomeModule module = builder.homeModule;
    // DoubleCheck runs this lambda once, on the first get, and caches the model. The two injector
    // calls set the fields that the constructor does not take.
    Provider<HomeModel> modelProvider = DoubleCheck.provider(() -> {
      HomeModel model = new HomeModel(appComponent.repositoryManager());
      HomeModelInjector.injectApplication(model, appComponent.application());
      HomeModelInjector.injectGson(model, appComponent.gson());
      return model;
    });
    // Two factories share the simple name HomePresenterFactory. The imported app.di2 one takes the
    // module and the model provider, and the fully qualified app.di4 one builds the presenter. The
    // AppComponent getters below are read only when the presenter is first built.
    this.presenterProvider = DoubleCheck.provider(app.di4.HomePresenterFactory.create(
        DoubleCheck.provider(HomePresenterFactory.create(module, modelProvider)),
        HomeViewFactory.create(module),
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL)));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Injecting several fragments with one component gives all of them the same presenter instance.
   */
  public void inject(HomeFragment fragment) {
    MyBaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HomeModule homeModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once, because Preconditions.checkNotNull throws
      // NullPointerException, and not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * Either one missing throws IllegalStateException.
     */
    public HomeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      return new HomeComponent(this);
    }
  }
}
