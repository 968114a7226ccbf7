/*
 * Injects the three shared properties of CoreActivity for Dagger. Because injectMembers accepts
 * any CoreActivity, the same code serves every subclass, and a subclass's own injector can call
 * the static methods for these inherited properties. Each call takes one value per provider and
 * assigns it straight to the lateinit property's field. The activity must therefore be injected
 * before it reads settingsRepository, api or accountHelper, or Kotlin throws an
 * uninitialized-property error.
 */
package ru.jaltatec.app.core.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.core.repository.SettingsRepository;

public final class CoreActivity_MembersInjector implements MembersInjector<CoreActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  public CoreActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DnevnikApi> apiProvider, Provider<AccountHelper> accountHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiProvider = apiProvider;
    this.accountHelperProvider = accountHelperProvider;
  }

  public static MembersInjector<CoreActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<DnevnikApi> apiProvider,
      Provider<AccountHelper> accountHelperProvider) {
    return new CoreActivity_MembersInjector(settingsRepositoryProvider, apiProvider, accountHelperProvider);
  }

  @Override
  public void injectMembers(CoreActivity instance) {
    // Providers are asked in declaration order, once per injected activity.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectApi(instance, apiProvider.get());
    injectAccountHelper(instance, accountHelperProvider.get());
  }

  public static void injectSettingsRepository(CoreActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectApi(CoreActivity instance, DnevnikApi api) {
    instance.api = api;
  }

  public static void injectAccountHelper(CoreActivity instance, AccountHelper accountHelper) {
    instance.accountHelper = accountHelper;
  }
}
