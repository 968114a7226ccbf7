/*
 * Fills the injectable fields of the day-book presenter for Dagger. It keeps API and
 * account-manager providers and, when injectMembers runs, resolves each once and passes the result
 * to the networking-presenter setters that the other presenters here also use.
 */
package ru.jaltatec.app.ui.main.sections.daybook.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.NetworkingPresenter_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;

public final class DayBookPresenter_MembersInjector implements MembersInjector<DayBookPresenter> {
  private final Provider<DnevnikApi> apiProvider;

  /**
   * Kept as a Provider, so the account manager is only obtained when a presenter is injected, not
   * when this injector is created.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public DayBookPresenter_MembersInjector(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<DayBookPresenter> create(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new DayBookPresenter_MembersInjector(apiProvider, accountManagerProvider);
  }

  /**
   * Writes the API and then the account manager through the shared setters; a provider that throws
   * stops injection before the later field is set.
   */
  @Override
  public void injectMembers(DayBookPresenter instance) {
    NetworkingPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    NetworkingPresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
