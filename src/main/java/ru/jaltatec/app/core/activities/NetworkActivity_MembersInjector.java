/*
 * Injects a NetworkActivity's two fields, accountManager and api, each drawn from its own provider
 * when injectMembers runs.
 */
package ru.jaltatec.app.core.activities;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;

public final class NetworkActivity_MembersInjector implements MembersInjector<NetworkActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DnevnikApi> apiProvider;

  public NetworkActivity_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<DnevnikApi> apiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<NetworkActivity> create(
      Provider<AccountManager> accountManagerProvider, Provider<DnevnikApi> apiProvider) {
    return new NetworkActivity_MembersInjector(accountManagerProvider, apiProvider);
  }

  @Override
  public void injectMembers(NetworkActivity instance) {
    // The account manager is set through AccountableActivity's static setter. That call compiles
    // only because NetworkActivity is assignable to AccountableActivity, so both injectors write
    // that field the same way. It is assigned before api, so if the account manager provider
    // throws, api stays unset.
    AccountableActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(NetworkActivity instance, DnevnikApi api) {
    instance.api = api;
  }
}
