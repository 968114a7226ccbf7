/*
 * Fills the accountManager field of an AccountableActivity from a provider. injectMembers draws
 * one AccountManager and hands it to the static injectAccountManager, which any caller already
 * holding a manager can also use to set the field directly.
 */
package ru.jaltatec.app.core.activities;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountableActivity_MembersInjector implements MembersInjector<AccountableActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  public AccountableActivity_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<AccountableActivity> create(
      Provider<AccountManager> accountManagerProvider) {
    return new AccountableActivity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(AccountableActivity instance) {
    // get() runs on every injection, so whether activities share one manager depends on the
    // provider's scope.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(AccountableActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
