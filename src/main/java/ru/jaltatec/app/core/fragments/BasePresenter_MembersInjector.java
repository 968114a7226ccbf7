/*
 * Sets the accountManager field of a BasePresenter from a provider. injectMembers fetches the
 * manager, and the public static injectAccountManager does the assignment, so code already holding
 * a manager can set the field directly.
 */
package ru.jaltatec.app.core.fragments;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  public BasePresenter_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<BasePresenter> create(
      Provider<AccountManager> accountManagerProvider) {
    return new BasePresenter_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    // The field is overwritten on every call, so injecting twice replaces the earlier manager.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(BasePresenter instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
