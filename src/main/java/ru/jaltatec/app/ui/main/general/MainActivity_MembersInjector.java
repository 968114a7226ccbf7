/*
 * Writes five values into a MainActivity, each taken from its own provider on every injectMembers
 * call. The settings repository, the API and the account helper go through
 * CoreActivity_MembersInjector's static setters. The account manager goes through
 * BillingActivity_MembersInjector's setter. Only analytics is written by this class's own setter.
 * The values are set in that order, and create is a static shortcut for the constructor.
 */
package ru.jaltatec.app.ui.main.general;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.analytics.Analytics;
import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.app.core.activities.CoreActivity_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.payments.BillingActivity_MembersInjector;
import ru.jaltatec.core.repository.SettingsRepository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public MainActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DnevnikApi> apiProvider, Provider<AccountHelper> accountHelperProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Analytics> analyticsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiProvider = apiProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<DnevnikApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Analytics> analyticsProvider) {
    return new MainActivity_MembersInjector(settingsRepositoryProvider, apiProvider, accountHelperProvider, accountManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Reuses the other injectors' setters instead of assigning here, so any change to how those
    // setters write their fields carries over to MainActivity.
    CoreActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    CoreActivity_MembersInjector.injectApi(instance, apiProvider.get());
    CoreActivity_MembersInjector.injectAccountHelper(instance, accountHelperProvider.get());
    BillingActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly with no provider involved, so any ready Analytics instance can be
   * passed.
   */
  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
