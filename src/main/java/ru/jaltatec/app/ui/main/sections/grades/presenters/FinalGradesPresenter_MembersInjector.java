/*
 * Fills the injectable fields of the final-grades presenter for Dagger. It holds API and
 * account-manager providers and, on each injectMembers call, resolves one value from each and
 * hands it to the networking-presenter setters.
 */
package ru.jaltatec.app.ui.main.sections.grades.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.NetworkingPresenter_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;

public final class FinalGradesPresenter_MembersInjector implements MembersInjector<FinalGradesPresenter> {
  private final Provider<DnevnikApi> apiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public FinalGradesPresenter_MembersInjector(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory matching the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<FinalGradesPresenter> create(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new FinalGradesPresenter_MembersInjector(apiProvider, accountManagerProvider);
  }

  /**
   * API is injected before the account manager. Each get() runs per call, so injecting two
   * presenters queries each provider twice.
   */
  @Override
  public void injectMembers(FinalGradesPresenter instance) {
    NetworkingPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    NetworkingPresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
