/*
 * Yields an EsiaRegionsRemoteRepository built by NetworkModule from a DnevnikApi. create() and the
 * constructor store the module and the API provider. get() fetches the API and delegates to the
 * static provide method, which calls the module method with the doubled "RepositoryRepository"
 * name and checks for null. No caching is done, so every get() reaches the module.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepository;

/**
 * Supplies EsiaRegionsRemoteRepository from NetworkModule.provideEsiaRegionsRemoteRepositoryRepository.
 */
public final class NetworkModule_ProvideEsiaRegionsRemoteRepositoryRepositoryFactory implements Factory<EsiaRegionsRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideEsiaRegionsRemoteRepositoryRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EsiaRegionsRemoteRepository get() {
    // The API is resolved freshly on each call, not captured when the factory is created.
    return provideEsiaRegionsRemoteRepositoryRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideEsiaRegionsRemoteRepositoryRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideEsiaRegionsRemoteRepositoryRepositoryFactory(module, apiProvider);
  }

  public static EsiaRegionsRemoteRepository provideEsiaRegionsRemoteRepositoryRepository(NetworkModule instance, DnevnikApi api) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEsiaRegionsRemoteRepositoryRepository(api));
  }
}
