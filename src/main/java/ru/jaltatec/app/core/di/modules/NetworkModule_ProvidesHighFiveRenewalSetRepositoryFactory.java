/*
 * Supplies HighFiveRenewalSetRepository for Dagger. get() asks the DnevnikApi provider for a
 * client, passes it to NetworkModule.providesHighFiveRenewalSetRepository and null-checks the
 * result. No instance is stored, so this class does not decide whether callers share one
 * repository.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.high_five.renewal.sendHighFive.repository.HighFiveRenewalSetRepository;

/**
 * Supplies HighFiveRenewalSetRepository from NetworkModule.providesHighFiveRenewalSetRepository.
 */
public final class NetworkModule_ProvidesHighFiveRenewalSetRepositoryFactory implements Factory<HighFiveRenewalSetRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesHighFiveRenewalSetRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HighFiveRenewalSetRepository get() {
    return providesHighFiveRenewalSetRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesHighFiveRenewalSetRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesHighFiveRenewalSetRepositoryFactory(module, apiProvider);
  }

  /**
   * Static entry point that takes an already resolved DnevnikApi. A null result from the module
   * throws NullPointerException.
   */
  public static HighFiveRenewalSetRepository providesHighFiveRenewalSetRepository(NetworkModule instance, DnevnikApi api) {
    return Preconditions.checkNotNullFromProvides(instance.providesHighFiveRenewalSetRepository(api));
  }
}
