/*
 * Unlike the other model factories here, it has no static newInstance: only get builds a model. It
 * writes the gson and application fields itself instead of using an injector class, and create
 * just calls the constructor.
 */
package app.di3;

import android.app.Application;

import com.google.gson.Gson;
import com.zalravik.merchant.mvp.model.SignatureLandscapeModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.RepositoryManager;

/**
 * Constructs SignatureLandscapeModel on each get, then sets its gson and application. The factory
 * keeps providers and no instance.
 */
public final class SignatureLandscapeModel_Factory implements Factory<SignatureLandscapeModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SignatureLandscapeModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignatureLandscapeModel get() {
    // The constructor runs before the two field writes below, so code inside it cannot use the
    // values assigned there.
    SignatureLandscapeModel instance = new SignatureLandscapeModel(repositoryManagerProvider.get());
    // Direct assignment requires gson and application to be visible from app.di3; each provider is
    // called once per get.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SignatureLandscapeModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SignatureLandscapeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
