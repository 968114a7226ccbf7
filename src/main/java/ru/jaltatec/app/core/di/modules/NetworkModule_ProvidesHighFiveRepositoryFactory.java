/*
 * Supplies HighFiveRepository from the sendHighFive package for Dagger by resolving DnevnikApi and
 * passing it to NetworkModule.providesHighFiveRepository. get() does this on each call and stores
 * only the module and the provider.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepository;

/**
 * Supplies HighFiveRepository from NetworkModule.providesHighFiveRepository.
 */
public final class NetworkModule_ProvidesHighFiveRepositoryFactory implements Factory<HighFiveRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesHighFiveRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HighFiveRepository get() {
    return providesHighFiveRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesHighFiveRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesHighFiveRepositoryFactory(module, apiProvider);
  }

  public static HighFiveRepository providesHighFiveRepository(NetworkModule instance, DnevnikApi api) {
    // A null from the module method is rejected with NullPointerException before it can reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesHighFiveRepository(api));
  }
}
