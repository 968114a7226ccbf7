/*
 * Fills a NetworkingPresenter's api and accountManager fields from two providers. injectMembers
 * gets each value and passes it to the matching static setter.
 */
package ru.jaltatec.app.core.fragments;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;

public final class NetworkingPresenter_MembersInjector implements MembersInjector<NetworkingPresenter> {
  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public NetworkingPresenter_MembersInjector(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<NetworkingPresenter> create(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new NetworkingPresenter_MembersInjector(apiProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(NetworkingPresenter instance) {
    // api is assigned before accountManager, so a throwing api provider leaves accountManager
    // unassigned.
    injectApi(instance, apiProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectApi(NetworkingPresenter instance, DnevnikApi api) {
    instance.api = api;
  }

  /**
   * This setter assigns the presenter's own accountManager field directly and does not go through
   * another injector's setter, in contrast to how NetworkActivity reuses AccountableActivity's
   * setter.
   */
  public static void injectAccountManager(NetworkingPresenter instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
