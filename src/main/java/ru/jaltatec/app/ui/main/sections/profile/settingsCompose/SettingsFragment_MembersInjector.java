/*
 * Fills the two injectable fields of a SettingsFragment, analytics and viewModelFactory, from
 * providers held since construction. injectMembers resolves analytics first and the view model
 * factory second, writing each straight into the fragment. The fragment cannot rely on either
 * field until injection has run.
 */
package ru.jaltatec.app.ui.main.sections.profile.settingsCompose;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingViewModel.Factory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SettingViewModel.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<SettingViewModel.Factory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Both providers are queried on every injectMembers call. Whether two injected fragments share
    // the same objects therefore depends on the providers.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Both static setters assign the fragment's fields directly, which requires those fields to be
   * non-private and reachable from this package.
   */
  public static void injectAnalytics(SettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      SettingViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
