/*
 * Injects just the account manager into the grades-by-subject presenter, using the base-presenter
 * setter, since this injector has no API provider.
 */
package ru.jaltatec.app.ui.main.sections.grades.presenters;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.fragments.BasePresenter_MembersInjector;

public final class GradesBySubjectPresenter_MembersInjector implements MembersInjector<GradesBySubjectPresenter> {
  private final Provider<AccountManager> accountManagerProvider;

  public GradesBySubjectPresenter_MembersInjector(
      Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<GradesBySubjectPresenter> create(
      Provider<AccountManager> accountManagerProvider) {
    return new GradesBySubjectPresenter_MembersInjector(accountManagerProvider);
  }

  /**
   * Calls get() on the provider each time it runs and stores the result through the shared
   * base-presenter helper.
   */
  @Override
  public void injectMembers(GradesBySubjectPresenter instance) {
    BasePresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
