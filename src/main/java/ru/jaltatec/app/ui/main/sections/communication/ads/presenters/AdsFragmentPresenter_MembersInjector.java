/*
 * Fills the injectable fields of the ads-list presenter for Dagger. It holds API and
 * account-manager providers and, on each injectMembers call, takes one value from each and passes
 * it to the setters shared with other networking presenters.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.NetworkingPresenter_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;

public final class AdsFragmentPresenter_MembersInjector implements MembersInjector<AdsFragmentPresenter> {
  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public AdsFragmentPresenter_MembersInjector(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type, so callers need not name this class.
   */
  public static MembersInjector<AdsFragmentPresenter> create(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new AdsFragmentPresenter_MembersInjector(apiProvider, accountManagerProvider);
  }

  /**
   * The two providers are queried in a fixed order, API before account manager, each exactly once
   * per presenter instance passed in.
   */
  @Override
  public void injectMembers(AdsFragmentPresenter instance) {
    NetworkingPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    NetworkingPresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
