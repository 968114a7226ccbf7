/*
 * Supplies the chat module's ExternalDataProvider, which NetworkModule assembles from a DnevnikApi
 * and a SettingsRepository. The constructor and create() keep the module and both providers. get()
 * resolves the API first and the settings second, then the static provide method calls the module
 * and null-checks its result. Nothing is cached, so each get() repeats both lookups and the module
 * call.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.chat.main.v2.ExternalDataProvider;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies ExternalDataProvider from NetworkModule.provideExternalDataProvider.
 */
public final class NetworkModule_ProvideExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  private final NetworkModule module;

  private final Provider<DnevnikApi> apiProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvideExternalDataProviderFactory(NetworkModule module, Provider<DnevnikApi> apiProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // Java's left-to-right argument evaluation means the API provider runs before the settings
    // provider. If either one throws, the module is not reached.
    return provideExternalDataProvider(module, apiProvider.get(), settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvideExternalDataProviderFactory create(NetworkModule module, Provider<DnevnikApi> apiProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvideExternalDataProviderFactory(module, apiProvider, settingsRepositoryProvider);
  }

  /**
   * Static, so a caller holding an API and a settings repository can get the provider without a
   * factory instance.
   */
  public static ExternalDataProvider provideExternalDataProvider(NetworkModule instance, DnevnikApi api, SettingsRepository settingsRepository) {
    // A null from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalDataProvider(api, settingsRepository));
  }
}
