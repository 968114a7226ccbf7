/*
 * Builds an AccountManager on demand by resolving a Context from its provider and passing it to
 * the module's provideAccountManager. Both get() and the static method end in that one module
 * call, so they give the same result for the same inputs.
 */
package ru.jaltatec.app.core.di.modules;

import android.accounts.AccountManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AccountManager from SystemModule.provideAccountManager.
 */
public final class SystemModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final SystemModule module;

  /**
   * The Context is fetched again on each get(); this class caches neither it nor the
   * AccountManager.
   */
  private final Provider<Context> contextProvider;

  public SystemModule_ProvideAccountManagerFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, contextProvider.get());
  }

  public static SystemModule_ProvideAccountManagerFactory create(SystemModule module, Provider<Context> contextProvider) {
    return new SystemModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  public static AccountManager provideAccountManager(SystemModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(context));
  }
}
