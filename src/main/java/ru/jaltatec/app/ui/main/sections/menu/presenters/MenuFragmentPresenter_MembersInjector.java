/*
 * Fills the injectable fields of the menu presenter for Dagger. It stores API and account-manager
 * providers and, only when injectMembers runs, resolves each once and passes it to the setters
 * shared with the other networking presenters.
 */
package ru.jaltatec.app.ui.main.sections.menu.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.NetworkingPresenter_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;

public final class MenuFragmentPresenter_MembersInjector implements MembersInjector<MenuFragmentPresenter> {
  private final Provider<DnevnikApi> apiProvider;

  /**
   * Read lazily: nothing is requested from it until a presenter is injected.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public MenuFragmentPresenter_MembersInjector(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiProvider = apiProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<MenuFragmentPresenter> create(Provider<DnevnikApi> apiProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new MenuFragmentPresenter_MembersInjector(apiProvider, accountManagerProvider);
  }

  /**
   * Sets the API before the account manager. If a provider throws, the fields assigned earlier in
   * this call stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(MenuFragmentPresenter instance) {
    NetworkingPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    NetworkingPresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
