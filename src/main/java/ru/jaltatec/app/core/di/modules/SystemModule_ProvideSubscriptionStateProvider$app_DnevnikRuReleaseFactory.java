/*
 * Supplies an ISubscriptionStateProvider by handing the SettingsRepository from its provider to
 * SystemModule's provideSubscriptionStateProvider$app_DnevnikRuRelease. Each get() fetches the
 * repository anew and calls the module once.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory implements Factory<ISubscriptionStateProvider> {
  private final SystemModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory(
      SystemModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ISubscriptionStateProvider get() {
    // The repository is obtained before the module is called. This class stores no result, so
    // repeated get() calls invoke the module each time.
    return provideSubscriptionStateProvider$app_DnevnikRuRelease(module, settingsRepositoryProvider.get());
  }

  public static SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory create(
      SystemModule module, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SystemModule_ProvideSubscriptionStateProvider$app_DnevnikRuReleaseFactory(module, settingsRepositoryProvider);
  }

  public static ISubscriptionStateProvider provideSubscriptionStateProvider$app_DnevnikRuRelease(
      SystemModule instance, SettingsRepository settingsRepository) {
    // Rejects a null from the module with NullPointerException, so get() either returns a non-null
    // provider or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionStateProvider$app_DnevnikRuRelease(settingsRepository));
  }
}
