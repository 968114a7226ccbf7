/*
 * Supplies an android.accounts.Account from SystemModule.provideStoredAccount, feeding it an
 * application Context and the SettingsRepository pulled from two providers on each get().
 */
package ru.jaltatec.app.core.di.modules;

import android.accounts.Account;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltatec.core.repository.SettingsRepository;

public final class SystemModule_ProvideStoredAccountFactory implements Factory<Account> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SystemModule_ProvideStoredAccountFactory(SystemModule module,
      Provider<Context> applicationContextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Account get() {
    // Both providers are asked on every call, the Context first, then the repository.
    return provideStoredAccount(module, applicationContextProvider.get(), settingsRepositoryProvider.get());
  }

  public static SystemModule_ProvideStoredAccountFactory create(SystemModule module,
      Provider<Context> applicationContextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SystemModule_ProvideStoredAccountFactory(module, applicationContextProvider, settingsRepositoryProvider);
  }

  public static Account provideStoredAccount(SystemModule instance, Context applicationContext,
      SettingsRepository settingsRepository) {
    // Unlike the other module factories here, the result is returned without a null check. get()
    // therefore yields null whenever the module returns null, and code receiving the Account has
    // to allow for that.
    return instance.provideStoredAccount(applicationContext, settingsRepository);
  }
}
