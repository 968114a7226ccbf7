/*
 * Builds the RetryManager from three inputs: an AccountManager, an AccountHelper and a
 * SettingsRepository. Each comes from its own provider when get() runs, and all three go to the
 * module's provideRetryManager$app_DnevnikRuRelease. create() only wires the providers, so none of
 * these dependencies is built until a RetryManager is requested. The static method is the single
 * place where the module is called and its result checked.
 */
package ru.jaltatec.app.core.di.modules;

import android.accounts.AccountManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jaltatec.app.core.account.AccountHelper;
import ru.jaltatec.core.networking.RetryManager;
import ru.jaltatec.core.repository.SettingsRepository;

/**
 * Supplies RetryManager from SystemModule.provideRetryManager$app_DnevnikRuRelease.
 */
public final class SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory implements Factory<RetryManager> {
  private final SystemModule module;

  /**
   * All three inputs are stored as providers, so constructing this factory resolves none of them.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The constructor only keeps references; it runs no provider and validates nothing.
   */
  public SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory(SystemModule module, Provider<AccountManager> accountManagerProvider, Provider<AccountHelper> accountHelperProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public RetryManager get() {
    // The providers run in parameter order: the AccountManager first, then the AccountHelper, then
    // the settings. If one throws, the later ones are not reached and the module is not called.
    // Each get() repeats the whole sequence, because nothing here is cached.
    return provideRetryManager$app_DnevnikRuRelease(module, accountManagerProvider.get(), accountHelperProvider.get(), settingsRepositoryProvider.get());
  }

  public static SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory create(SystemModule module, Provider<AccountManager> accountManagerProvider, Provider<AccountHelper> accountHelperProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SystemModule_ProvideRetryManager$app_DnevnikRuReleaseFactory(module, accountManagerProvider, accountHelperProvider, settingsRepositoryProvider);
  }

  public static RetryManager provideRetryManager$app_DnevnikRuRelease(SystemModule instance, AccountManager accountManager, AccountHelper accountHelper, SettingsRepository settingsRepository) {
    // Only the returned RetryManager is null-checked; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetryManager$app_DnevnikRuRelease(accountManager, accountHelper, settingsRepository));
  }
}
