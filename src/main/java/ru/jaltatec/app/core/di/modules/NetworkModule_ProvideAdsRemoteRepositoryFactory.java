/*
 * Hands out a PostRepository built by NetworkModule.provideAdsRemoteRepository from a DnevnikApi.
 * get pulls the API from its provider on each call. The module's result then passes a null check,
 * which throws a NullPointerException on null.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.post.repositories.PostRepository;

public final class NetworkModule_ProvideAdsRemoteRepositoryFactory implements Factory<PostRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideAdsRemoteRepositoryFactory(NetworkModule module,
      Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PostRepository get() {
    // The API provider is queried on every call; any caching is up to its binding, not this
    // factory.
    return provideAdsRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideAdsRemoteRepositoryFactory create(NetworkModule module,
      Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideAdsRemoteRepositoryFactory(module, apiProvider);
  }

  public static PostRepository provideAdsRemoteRepository(NetworkModule instance,
      DnevnikApi api) {
    // Returns the PostRepository produced by the module under the name provideAdsRemoteRepository,
    // or throws if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsRemoteRepository(api));
  }
}
