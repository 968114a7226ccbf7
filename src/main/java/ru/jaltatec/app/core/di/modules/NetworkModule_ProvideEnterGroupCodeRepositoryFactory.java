/*
 * Provides an EnterGroupCodeRepository made by NetworkModule from a DnevnikApi. The factory holds
 * the module and an API provider. get() resolves the API and passes it to the static provide
 * method, which calls the module and refuses a null result. No value is remembered between calls.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepository;

/**
 * Supplies EnterGroupCodeRepository from NetworkModule.provideEnterGroupCodeRepository.
 */
public final class NetworkModule_ProvideEnterGroupCodeRepositoryFactory implements Factory<EnterGroupCodeRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideEnterGroupCodeRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EnterGroupCodeRepository get() {
    // Each call resolves the API again rather than reusing an earlier value.
    return provideEnterGroupCodeRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideEnterGroupCodeRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideEnterGroupCodeRepositoryFactory(module, apiProvider);
  }

  public static EnterGroupCodeRepository provideEnterGroupCodeRepository(NetworkModule instance, DnevnikApi api) {
    // A null repository from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEnterGroupCodeRepository(api));
  }
}
