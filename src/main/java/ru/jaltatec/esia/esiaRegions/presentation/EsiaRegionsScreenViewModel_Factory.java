/*
 * Builds EsiaRegionsScreenViewModel instances whose SavedStateHandle comes from the caller. The
 * remote regions repository and the settings repository come from providers held since
 * construction. get asks both providers on every call and passes the three values to newInstance,
 * a plain constructor call; create only stores the providers in a new factory.
 */
package ru.jaltatec.esia.esiaRegions.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepository;

public final class EsiaRegionsScreenViewModel_Factory {
  private final Provider<EsiaRegionsRemoteRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public EsiaRegionsScreenViewModel_Factory(
      Provider<EsiaRegionsRemoteRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public EsiaRegionsScreenViewModel get(SavedStateHandle handle) {
    return newInstance(repositoryProvider.get(), settingsRepositoryProvider.get(), handle);
  }

  public static EsiaRegionsScreenViewModel_Factory create(
      Provider<EsiaRegionsRemoteRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new EsiaRegionsScreenViewModel_Factory(repositoryProvider, settingsRepositoryProvider);
  }

  public static EsiaRegionsScreenViewModel newInstance(
      EsiaRegionsRemoteRepository repository, SettingsRepository settingsRepository,
      SavedStateHandle handle) {
    // The argument order must match the view model constructor: remote repository, then settings
    // repository, then handle.
    return new EsiaRegionsScreenViewModel(repository, settingsRepository, handle);
  }
}
