/*
 * Returns a CheckPushRepository made by NetworkModule from a DnevnikApi. The factory keeps the
 * module and an API provider. Each get() resolves the API, then goes through the static provide
 * method, which calls the module and rejects null. No caching happens in this class.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.profile.push_check.repository.CheckPushRepository;

/**
 * Supplies CheckPushRepository from NetworkModule.provideCheckPushRepository.
 */
public final class NetworkModule_ProvideCheckPushRepositoryFactory implements Factory<CheckPushRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkModule_ProvideCheckPushRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckPushRepository get() {
    // The API is fetched anew on each call. Whether it is the same object each time depends on
    // that provider.
    return provideCheckPushRepository(module, apiProvider.get());
  }

  public static NetworkModule_ProvideCheckPushRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider) {
    return new NetworkModule_ProvideCheckPushRepositoryFactory(module, apiProvider);
  }

  public static CheckPushRepository provideCheckPushRepository(NetworkModule instance, DnevnikApi api) {
    // Throws a NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPushRepository(api));
  }
}
