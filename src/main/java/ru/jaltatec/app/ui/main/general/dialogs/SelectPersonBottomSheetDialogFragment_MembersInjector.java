/*
 * Writes the settings repository and then analytics into SelectPersonBottomSheetDialogFragment,
 * taking one value from each provider per injectMembers call. The static setters accept ready
 * values for callers that have no provider. The two fields stay unset until one of these paths
 * runs. They are the same two types that SelectPersonScreenDependencies exposes, and
 * SelectPersonScreenComponent declares an inject method for this fragment.
 */
package ru.jaltatec.app.ui.main.general.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.core.repository.SettingsRepository;

public final class SelectPersonBottomSheetDialogFragment_MembersInjector implements MembersInjector<SelectPersonBottomSheetDialogFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectPersonBottomSheetDialogFragment_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SelectPersonBottomSheetDialogFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelectPersonBottomSheetDialogFragment_MembersInjector(settingsRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SelectPersonBottomSheetDialogFragment instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSettingsRepository(SelectPersonBottomSheetDialogFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectAnalytics(SelectPersonBottomSheetDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
