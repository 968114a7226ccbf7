/*
 * Fills the seven injected fields of UploadIntentService for Dagger. A component builds this
 * injector through create, with one Provider per dependency, and then calls injectMembers on a
 * service instance. injectMembers asks each provider for a value once per call and hands it to the
 * matching static inject method, which writes it straight into the service's field. The static
 * methods also let other generated code set a single field without an injector. The injector keeps
 * no state beyond the seven providers, so one injector can serve any number of service instances.
 */
package ru.jaltatec.app.core;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.app.core.networking.UploadManager;
import ru.jaltatec.app.core.utils.IAvatarChangeProvider;
import ru.jaltatec.core.repository.SettingsRepository;
import ru.jaltatec.core.utils.IContextPersonProvider;

public final class UploadIntentService_MembersInjector implements MembersInjector<UploadIntentService> {
  /**
   * One provider per injected field. Whether get() yields a shared object or a fresh one is
   * decided by the binding in the component, not by this class.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<UploadRemoteRepository> remoteRepositoryProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<IAvatarChangeProvider> avatarChangeProviderProvider;

  private final Provider<IContextPersonProvider> contextPersonProviderProvider;

  public UploadIntentService_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<UploadRemoteRepository> remoteRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<IAvatarChangeProvider> avatarChangeProviderProvider,
      Provider<IContextPersonProvider> contextPersonProviderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.avatarChangeProviderProvider = avatarChangeProviderProvider;
    this.contextPersonProviderProvider = contextPersonProviderProvider;
  }

  /**
   * Factory the component uses; it forwards the providers unchanged. Each provider has a distinct
   * type, so a mix-up in argument order fails at compile time.
   */
  public static MembersInjector<UploadIntentService> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<UploadRemoteRepository> remoteRepositoryProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<IAvatarChangeProvider> avatarChangeProviderProvider,
      Provider<IContextPersonProvider> contextPersonProviderProvider) {
    return new UploadIntentService_MembersInjector(accountManagerProvider, remoteRepositoryProvider, uploadManagerProvider, settingsRepositoryProvider, accountHelperProvider, avatarChangeProviderProvider, contextPersonProviderProvider);
  }

  /**
   * Values are fetched and assigned in declaration order. A provider that throws stops the call
   * and leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(UploadIntentService instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectAccountHelper(instance, accountHelperProvider.get());
    injectAvatarChangeProvider(instance, avatarChangeProviderProvider.get());
    injectContextPersonProvider(instance, contextPersonProviderProvider.get());
  }

  /**
   * A direct field write like this one needs the target field to be non-private. The service is
   * passed in and is not kept.
   */
  public static void injectAccountManager(UploadIntentService instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectRemoteRepository(UploadIntentService instance,
      UploadRemoteRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectUploadManager(UploadIntentService instance,
      UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectSettingsRepository(UploadIntentService instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectAccountHelper(UploadIntentService instance,
      AccountHelper accountHelper) {
    instance.accountHelper = accountHelper;
  }

  public static void injectAvatarChangeProvider(UploadIntentService instance,
      IAvatarChangeProvider avatarChangeProvider) {
    instance.avatarChangeProvider = avatarChangeProvider;
  }

  public static void injectContextPersonProvider(UploadIntentService instance,
      IContextPersonProvider contextPersonProvider) {
    instance.contextPersonProvider = contextPersonProvider;
  }
}
