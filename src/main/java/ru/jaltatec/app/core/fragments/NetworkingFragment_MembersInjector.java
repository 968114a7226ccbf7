/*
 * Injects api and accountManager into a NetworkingFragment, each from its own provider, through
 * two static setters that injectMembers calls in turn.
 */
package ru.jaltatec.app.core.fragments;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;

public final class NetworkingFragment_MembersInjector implements MembersInjector<NetworkingFragment> {
  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public NetworkingFragment_MembersInjector(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<NetworkingFragment> create(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new NetworkingFragment_MembersInjector(apiProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(NetworkingFragment instance) {
    // api is set first and the account manager second. If the api provider throws, accountManager
    // stays unset.
    injectApi(instance, apiProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectApi(NetworkingFragment instance, DnevnikApi api) {
    instance.api = api;
  }

  /**
   * This setter writes the fragment's accountManager field itself rather than delegating to
   * another injector's setter, unlike the NetworkActivity injector.
   */
  public static void injectAccountManager(NetworkingFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
