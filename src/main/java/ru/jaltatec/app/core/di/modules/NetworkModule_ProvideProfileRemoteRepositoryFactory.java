/*
 * Creates a ProfileRemoteRepository from a DnevnikApi through
 * NetworkModule.provideProfileRemoteRepository. The module does the construction, and this class
 * only supplies its argument and checks the result.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository;

/**
 * Supplies ProfileRemoteRepository from NetworkModule.provideProfileRemoteRepository.
 */
public final class NetworkModule_ProvideProfileRemoteRepositoryFactory implements Factory<ProfileRemoteRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  /**
   * No argument is checked here. A null module surfaces later, as a NullPointerException, when
   * get() calls into it.
   */
  public NetworkModule_ProvideProfileRemoteRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileRemoteRepository get() {
    // Resolves the API first; if apiProvider throws, the module method is never called.
    return provideProfileRemoteRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideProfileRemoteRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideProfileRemoteRepositoryFactory(module, apiProvider);
  }

  public static ProfileRemoteRepository provideProfileRemoteRepository(NetworkModule instance, DnevnikApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRemoteRepository(api));
  }
}
