/*
 * Fills the dependency fields of a MessagingService after it has been constructed. The injector
 * holds four providers, and injectMembers draws one value from each. Each value is written through
 * a static helper that assigns the matching field directly, so those fields must be visible to
 * this package. The static helpers can also be called one at a time to set a single field.
 */
package ru.jaltatec.app.core.fcm;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fcm.repository.PushNotificationRepository;
import ru.jaltatec.core.repository.LoginRepository;
import ru.jaltatec.core.repository.SettingsRepository;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  public MessagingService_MembersInjector(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers of create see only injectMembers and
   * not the stored providers.
   */
  public static MembersInjector<MessagingService> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    return new MessagingService_MembersInjector(loginRepositoryProvider, accountManagerProvider, settingsRepositoryProvider, pushNotificationRepositoryProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // Fields are set in the order login repository, account manager, settings repository, push
    // repository. Each provider is asked exactly once per call, and if one throws, the fields
    // after it stay unset. Values are assigned without null checks.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
  }

  public static void injectLoginRepository(MessagingService instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectAccountManager(MessagingService instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectSettingsRepository(MessagingService instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectPushNotificationRepository(MessagingService instance,
      PushNotificationRepository pushNotificationRepository) {
    // Like the other helpers, this overwrites any value already in the field, so a second
    // injectMembers call replaces all four.
    instance.pushNotificationRepository = pushNotificationRepository;
  }
}
