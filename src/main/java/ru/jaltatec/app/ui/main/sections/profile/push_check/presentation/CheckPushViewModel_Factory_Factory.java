/*
 * Builds a CheckPushViewModel.Factory for Dagger from four providers: the push-check repository,
 * the retry manager, the settings repository and the application context. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() then takes one
 * value from each provider, in declaration order, and passes them to newInstance, which calls the
 * CheckPushViewModel.Factory constructor in that same order.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.profile.push_check.repository.CheckPushRepository;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;

public final class CheckPushViewModel_Factory_Factory implements Factory<CheckPushViewModel.Factory> {
  private final Provider<CheckPushRepository> repositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public CheckPushViewModel_Factory_Factory(Provider<CheckPushRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CheckPushViewModel.Factory get() {
    // No instance is cached, so every call asks all four providers again. Whether the resulting
    // factories share their repository, retry manager or settings depends on how those providers
    // are scoped, not on this class.
    return newInstance(repositoryProvider.get(), retryManagerProvider.get(), settingsRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static CheckPushViewModel_Factory_Factory create(
      Provider<CheckPushRepository> repositoryProvider,
      Provider<RetryManager> retryManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new CheckPushViewModel_Factory_Factory(repositoryProvider, retryManagerProvider, settingsRepositoryProvider, applicationContextProvider);
  }

  /**
   * This path bypasses the providers for callers that already hold all four dependencies. Its
   * parameter order mirrors the values get() pulls, so both paths build the factory identically.
   */
  public static CheckPushViewModel.Factory newInstance(CheckPushRepository repository,
      RetryManager retryManager, SettingsRepository settingsRepository, Context applicationContext) {
    return new CheckPushViewModel.Factory(repository, retryManager, settingsRepository, applicationContext);
  }
}
