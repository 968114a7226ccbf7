/*
 * Builds EsiaAuthorizationViewModel instances from two repositories taken from injected providers
 * plus a SavedStateHandle given at call time. create stores the providers, and get reads both and
 * passes them with the handle to newInstance, which calls the view model constructor directly.
 */
package ru.jaltatec.esia.esiaAuthorization.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.repository.SettingsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsiaAuthorizationViewModel_Factory {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public EsiaAuthorizationViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  // Both providers are queried again on each call, so whether two view models share a repository
  // depends on how those providers were bound.
  public EsiaAuthorizationViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(loginRepositoryProvider.get(), settingsRepositoryProvider.get(), savedStateHandle);
  }

  public static EsiaAuthorizationViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new EsiaAuthorizationViewModel_Factory(loginRepositoryProvider, settingsRepositoryProvider);
  }

  public static EsiaAuthorizationViewModel newInstance(LoginRepository loginRepository,
      SettingsRepository settingsRepository, SavedStateHandle savedStateHandle) {
    return new EsiaAuthorizationViewModel(loginRepository, settingsRepository, savedStateHandle);
  }
}
