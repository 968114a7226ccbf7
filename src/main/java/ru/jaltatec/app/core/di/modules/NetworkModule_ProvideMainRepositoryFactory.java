/*
 * Builds a MainRepository by resolving a DnevnikApi from its provider and passing it to
 * NetworkModule.provideMainRepository, then checking that the result is not null.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.general.MainRepository;

/**
 * Supplies MainRepository from NetworkModule.provideMainRepository.
 */
public final class NetworkModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideMainRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainRepository get() {
    // The API is requested only here, not in the constructor, so every get() asks apiProvider
    // again and then calls the module again; this class caches nothing.
    return provideMainRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideMainRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideMainRepositoryFactory(module, apiProvider);
  }

  public static MainRepository provideMainRepository(NetworkModule instance, DnevnikApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(api));
  }
}
