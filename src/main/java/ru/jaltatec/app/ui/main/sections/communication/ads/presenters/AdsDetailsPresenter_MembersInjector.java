/*
 * Fills the injectable fields of the ads-details presenter for Dagger. It stores providers for the
 * API client and the account manager, and only when injectMembers runs does it pull one value from
 * each and pass them to the shared networking-presenter setters.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.NetworkingPresenter_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;

public final class AdsDetailsPresenter_MembersInjector implements MembersInjector<AdsDetailsPresenter> {
  /**
   * Not read at construction; get() is called once per injectMembers call.
   */
  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public AdsDetailsPresenter_MembersInjector(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<AdsDetailsPresenter> create(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new AdsDetailsPresenter_MembersInjector(apiProvider, accountManagerProvider);
  }

  /**
   * Sets the API first, then the account manager. Both get() calls happen here, so any failure in
   * a provider shows up at injection time rather than when the injector is built.
   */
  @Override
  public void injectMembers(AdsDetailsPresenter instance) {
    NetworkingPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    NetworkingPresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
