/*
 * Provides a ChildPositionFeedRemoteRepository by giving a DnevnikApi from its provider to
 * NetworkModule.providesChildPositionFeedRemoteRepository and rejecting a null result. It is
 * separate from NetworkModule_ProvidesChildPositionRemoteRepositoryFactory, which has the same
 * shape but calls a different module method and returns a different type.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionFeedRemoteRepository;

/**
 * Supplies ChildPositionFeedRemoteRepository from NetworkModule.providesChildPositionFeedRemoteRepository.
 */
public final class NetworkModule_ProvidesChildPositionFeedRemoteRepositoryFactory implements Factory<ChildPositionFeedRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesChildPositionFeedRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChildPositionFeedRemoteRepository get() {
    // The API lookup and the module call both happen on every get(); this class caches nothing.
    return providesChildPositionFeedRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesChildPositionFeedRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesChildPositionFeedRemoteRepositoryFactory(module, apiProvider);
  }

  public static ChildPositionFeedRemoteRepository providesChildPositionFeedRemoteRepository(NetworkModule instance, DnevnikApi api) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChildPositionFeedRemoteRepository(api));
  }
}
