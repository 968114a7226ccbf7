/*
 * Supplies AccountHelper for Dagger by resolving the application Context and the core
 * SettingsRepository and passing both to SystemModule.getAccountHelper, which fetches the helper
 * from GlobalDependencyHolder. On every call, get() resolves both providers in argument order. Any
 * single-instance behaviour comes from the module's @Singleton binding and the holder, not from
 * this class.
 */
package ru.jaltatec.app.core.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies AccountHelper from SystemModule.getAccountHelper.
 */
public final class SystemModule_GetAccountHelperFactory implements Factory<AccountHelper> {
  private final SystemModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * The core-package SettingsRepository, the one that SystemModule binds to StorageImpl.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SystemModule_GetAccountHelperFactory(SystemModule module, Provider<Context> applicationContextProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AccountHelper get() {
    return getAccountHelper(module, applicationContextProvider.get(), settingsRepositoryProvider.get());
  }

  public static SystemModule_GetAccountHelperFactory create(SystemModule module, Provider<Context> applicationContextProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SystemModule_GetAccountHelperFactory(module, applicationContextProvider, settingsRepositoryProvider);
  }

  public static AccountHelper getAccountHelper(SystemModule instance, Context applicationContext, SettingsRepository settingsRepository) {
    // A null helper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getAccountHelper(applicationContext, settingsRepository));
  }
}
