/*
 * Builds NoticeListModel objects for a Dagger component. The constructor and create only keep the
 * three providers. get() calls newInstance, which obtains a RepositoryManager for the constructor
 * and then injects a Gson and the Application into the new model.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.NoticeListModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

public final class NoticeListModelFactory implements Factory<NoticeListModel> {
  private final Provider<RepositoryManager> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeListModelFactory(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeListModel get() {
    // Nothing is cached: every call builds a separate model and queries each provider once.
    return newInstance(serviceProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListModelFactory create(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NoticeListModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListModel newInstance(Provider<RepositoryManager> serviceProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Construction comes first, because the two inject calls write into this instance.
    NoticeListModel instance = new NoticeListModel(serviceProvider.get());
    com.zalravik.merchant.mvp.model.NoticeListModelInjector.injectGson(instance, gsonProvider.get());
    com.zalravik.merchant.mvp.model.NoticeListModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
