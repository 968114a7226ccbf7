/*
 * Builds EsiaManualAccountLinkViewModel instances for assisted injection. The two providers are
 * stored at construction, and get asks each of them for a LoginRepository and an AppConfigProvider
 * on every call. It pairs those with the caller's SavedStateHandle through newInstance, which is a
 * bare constructor call with no provider lookups.
 */
package ru.jaltatec.esia.esiaManualAccountLink.presenntation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.utils.AppConfigProvider;

public final class EsiaManualAccountLinkViewModel_Factory {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AppConfigProvider> appConfigProvider;

  public EsiaManualAccountLinkViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppConfigProvider> appConfigProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * The SavedStateHandle is the only per-call input; both repositories come from whatever the
   * providers return at this moment.
   */
  public EsiaManualAccountLinkViewModel get(SavedStateHandle handle) {
    return newInstance(loginRepositoryProvider.get(), appConfigProvider.get(), handle);
  }

  public static EsiaManualAccountLinkViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppConfigProvider> appConfigProvider) {
    return new EsiaManualAccountLinkViewModel_Factory(loginRepositoryProvider, appConfigProvider);
  }

  public static EsiaManualAccountLinkViewModel newInstance(LoginRepository loginRepository,
      AppConfigProvider appConfigProvider, SavedStateHandle handle) {
    return new EsiaManualAccountLinkViewModel(loginRepository, appConfigProvider, handle);
  }
}
