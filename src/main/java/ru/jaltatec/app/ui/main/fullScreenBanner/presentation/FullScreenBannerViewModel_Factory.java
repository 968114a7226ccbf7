/*
 * Builds FullScreenBannerViewModel objects that need both injected services and a SavedStateHandle
 * known only at creation time. The two providers are held from construction, and each get call
 * pulls the current instances from them and passes them, with the caller's handle, to newInstance,
 * which calls the view model constructor.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.presentation;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.ISubscriptionStateProvider;

public final class FullScreenBannerViewModel_Factory {
  private final Provider<ISubscriptionStateProvider> subscriptionStateProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FullScreenBannerViewModel_Factory(
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.subscriptionStateProvider = subscriptionStateProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Asks both providers on every request, so whether each view model gets shared or fresh services
   * depends on how those providers are bound.
   */
  public FullScreenBannerViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(subscriptionStateProvider.get(), settingsRepositoryProvider.get(), savedStateHandle);
  }

  public static FullScreenBannerViewModel_Factory create(
      Provider<ISubscriptionStateProvider> subscriptionStateProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FullScreenBannerViewModel_Factory(subscriptionStateProvider, settingsRepositoryProvider);
  }

  public static FullScreenBannerViewModel newInstance(
      ISubscriptionStateProvider subscriptionStateProvider, SettingsRepository settingsRepository,
      SavedStateHandle savedStateHandle) {
    return new FullScreenBannerViewModel(subscriptionStateProvider, settingsRepository, savedStateHandle);
  }
}
