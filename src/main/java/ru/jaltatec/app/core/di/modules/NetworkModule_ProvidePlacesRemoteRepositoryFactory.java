/*
 * Builds a RemotePlacesRepository by passing a DnevnikApi from its provider to
 * NetworkModule.providePlacesRemoteRepository and rejecting a null result.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.tracker.zones.repository.RemotePlacesRepository;

/**
 * Supplies RemotePlacesRepository from NetworkModule.providePlacesRemoteRepository.
 */
public final class NetworkModule_ProvidePlacesRemoteRepositoryFactory implements Factory<RemotePlacesRepository> {
  private final NetworkModule module;

  /**
   * Held as a Provider rather than a DnevnikApi, so the API is not resolved when this factory is
   * created, only when get() is called.
   */
  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidePlacesRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemotePlacesRepository get() {
    return providePlacesRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidePlacesRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidePlacesRemoteRepositoryFactory(module, apiProvider);
  }

  public static RemotePlacesRepository providePlacesRemoteRepository(NetworkModule instance, DnevnikApi api) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, at
    // creation time, rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesRemoteRepository(api));
  }
}
