/*
 * Builds EsiaSelectedRegionViewModel instances by pairing a SavedStateHandle supplied at call time
 * with a SettingsRepository taken from the held provider.
 */
package ru.jaltatec.esia.esiaSelectedRegion.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;

public final class EsiaSelectedRegionViewModel_Factory {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public EsiaSelectedRegionViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public EsiaSelectedRegionViewModel get(SavedStateHandle handle) {
    // The repository is fetched from the provider on each call, so whether view models share one
    // repository depends on how that provider is scoped.
    return newInstance(handle, settingsRepositoryProvider.get());
  }

  public static EsiaSelectedRegionViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new EsiaSelectedRegionViewModel_Factory(settingsRepositoryProvider);
  }

  public static EsiaSelectedRegionViewModel newInstance(SavedStateHandle savedStateHandle,
      SettingsRepository settingsRepository) {
    return new EsiaSelectedRegionViewModel(savedStateHandle, settingsRepository);
  }
}
