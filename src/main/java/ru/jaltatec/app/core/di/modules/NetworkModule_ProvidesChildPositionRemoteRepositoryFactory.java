/*
 * Supplies a ChildPositionRemoteRepository built by
 * NetworkModule.providesChildPositionRemoteRepository from a DnevnikApi, which is resolved from
 * its provider only when get() runs.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionRemoteRepository;

/**
 * Supplies ChildPositionRemoteRepository from NetworkModule.providesChildPositionRemoteRepository.
 */
public final class NetworkModule_ProvidesChildPositionRemoteRepositoryFactory implements Factory<ChildPositionRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  /**
   * Argument values are stored as given, without checks.
   */
  public NetworkModule_ProvidesChildPositionRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ChildPositionRemoteRepository get() {
    // If apiProvider throws, the exception propagates and the module is not called; otherwise the
    // module builds a repository on each call.
    return providesChildPositionRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesChildPositionRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesChildPositionRemoteRepositoryFactory(module, apiProvider);
  }

  public static ChildPositionRemoteRepository providesChildPositionRemoteRepository(NetworkModule instance, DnevnikApi api) {
    // Can be called without a factory instance; checkNotNullFromProvides throws
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesChildPositionRemoteRepository(api));
  }
}
