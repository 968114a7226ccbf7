/*
 * Sets the two injected properties of DnevnikAuthenticatorService for Dagger. injectMembers takes
 * one value from each provider per call, and the static methods write the values into the service.
 * Java sees Kotlin lateinit properties as fields with the property's visibility, which is why the
 * direct assignment works. Until this runs, reading either property throws. The service's onCreate
 * reaches this code through DI.appComponent.inject.
 */
package ru.jaltatec.app.core.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.repository.SettingsRepository;

public final class DnevnikAuthenticatorService_MembersInjector implements MembersInjector<DnevnikAuthenticatorService> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DnevnikAuthenticatorService_MembersInjector(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<DnevnikAuthenticatorService> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DnevnikAuthenticatorService_MembersInjector(loginRepositoryProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(DnevnikAuthenticatorService instance) {
    // Order matches declaration. A provider that throws leaves settingsRepository unset.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectLoginRepository(DnevnikAuthenticatorService instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectSettingsRepository(DnevnikAuthenticatorService instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
