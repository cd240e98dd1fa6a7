/*
 * Supplies NoticeListPageModel instances to dependency injection. The three providers sit in final
 * fields and are read only when get() runs. newInstance constructs the model with a
 * RepositoryManager, then injects the Gson and the Application, in that order, through
 * NoticeListPageModelInjector.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.NoticeListPageModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class NoticeListPageModelFactory implements Factory<NoticeListPageModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeListPageModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeListPageModel get() {
    // Every call yields a fresh model, so state set on one page model stays with that instance.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListPageModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NoticeListPageModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListPageModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Each provider's get() is invoked here, once for each model built.
    NoticeListPageModel instance = new NoticeListPageModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.NoticeListPageModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.NoticeListPageModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
