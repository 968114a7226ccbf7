/*
 * Supplies HighFiveSetRepository for Dagger by handing a DnevnikApi from its provider to
 * NetworkModule.providesHighFiveSetRepository. Every get() resolves the API afresh and calls the
 * module again, and this class caches nothing.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveSetRepository;

/**
 * Supplies HighFiveSetRepository from NetworkModule.providesHighFiveSetRepository.
 */
public final class NetworkModule_ProvidesHighFiveSetRepositoryFactory implements Factory<HighFiveSetRepository> {
  private final NetworkModule module;

  /**
   * Not called at construction, so building this factory does not build the API.
   */
  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvidesHighFiveSetRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public HighFiveSetRepository get() {
    return providesHighFiveSetRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvidesHighFiveSetRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvidesHighFiveSetRepositoryFactory(module, apiProvider);
  }

  public static HighFiveSetRepository providesHighFiveSetRepository(NetworkModule instance, DnevnikApi api) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesHighFiveSetRepository(api));
  }
}
