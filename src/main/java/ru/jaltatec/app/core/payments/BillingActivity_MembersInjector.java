/*
 * Sets the dependencies of a BillingActivity: the constructor only stores four providers, and each
 * injectMembers call asks every provider for a value and writes it into the given instance. Three
 * values go through CoreActivity_MembersInjector's static helpers, and the AccountManager goes
 * through this class's own injectAccountManager, which can also be called on its own.
 */
package ru.jaltatec.app.core.payments;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.app.core.activities.CoreActivity_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.core.repository.SettingsRepository;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public BillingActivity_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<DnevnikApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiProvider = apiProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<DnevnikApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<AccountManager> accountManagerProvider) {
    // create is a plain factory over the constructor; no provider is queried here, so dependencies
    // are resolved only when injectMembers runs.
    return new BillingActivity_MembersInjector(settingsRepositoryProvider, apiProvider, accountHelperProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    CoreActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    CoreActivity_MembersInjector.injectApi(instance, apiProvider.get());
    CoreActivity_MembersInjector.injectAccountHelper(instance, accountHelperProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(BillingActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
