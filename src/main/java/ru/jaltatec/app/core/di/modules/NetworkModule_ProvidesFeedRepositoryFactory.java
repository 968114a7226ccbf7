/*
 * Builds FeedRepository for Dagger from two dependencies, the DnevnikApi and the core
 * SettingsRepository, which it passes to NetworkModule.providesFeedRepository. On each call, get()
 * resolves both providers in argument order and then invokes the module. Nothing is cached here.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies FeedRepository from NetworkModule.providesFeedRepository.
 */
public final class NetworkModule_ProvidesFeedRepositoryFactory implements Factory<FeedRepository> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  /**
   * This is the ru.jaltatec.core.repository SettingsRepository. The settings screen factory takes
   * a different type of the same name from ru.jaltatec.app.core.storage, so the two are separate
   * bindings.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvidesFeedRepositoryFactory(NetworkModule module, Provider<DnevnikApi> apiProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public FeedRepository get() {
    return providesFeedRepository(module, apiProvider.get(), settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvidesFeedRepositoryFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvidesFeedRepositoryFactory(module, apiProvider, settingsRepositoryProvider);
  }

  public static FeedRepository providesFeedRepository(NetworkModule instance, DnevnikApi api, SettingsRepository settingsRepository) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesFeedRepository(api, settingsRepository));
  }
}
