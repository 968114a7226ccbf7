/*
 * Injects only the account manager into the feed presenter. It goes through the base-presenter
 * setter rather than the networking one, because no API provider is involved.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.BasePresenter_MembersInjector;

public final class FeedPresenter_MembersInjector implements MembersInjector<FeedPresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  public FeedPresenter_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<FeedPresenter> create(
      Provider<AccountManager> accountManagerProvider) {
    return new FeedPresenter_MembersInjector(accountManagerProvider);
  }

  /**
   * Resolves the provider once per call and assigns the result through the base-presenter helper.
   */
  @Override
  public void injectMembers(FeedPresenter instance) {
    BasePresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
