/*
 * Assembles a SettingViewModel from two sources: a settings repository taken from the graph, and a
 * SavedStateHandle the caller supplies at creation time. The handle is a plain parameter and is
 * never looked up through a provider.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;

public final class SettingViewModel_Factory {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * The repository is fetched from its provider on each call. The savedStateHandle is passed
   * through unchanged to the ViewModel constructor.
   */
  public SettingViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(settingsRepositoryProvider.get(), savedStateHandle);
  }

  public static SettingViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingViewModel_Factory(settingsRepositoryProvider);
  }

  public static SettingViewModel newInstance(SettingsRepository settingsRepository,
      SavedStateHandle savedStateHandle) {
    return new SettingViewModel(settingsRepository, savedStateHandle);
  }
}
