/*
 * Fills three dependency fields of a LessonDetailsActivity: an AccountManager, a DnevnikApi and a
 * DayBookRepository. injectMembers takes one value from each provider and passes the first two to
 * static setters of AccountableActivity_MembersInjector and NetworkActivity_MembersInjector. It
 * then sets the repository itself. Only the repository has a setter in this class, so the other
 * two fields are set only by those classes' helpers, which must accept a LessonDetailsActivity.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views;

import android.accounts.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.activities.AccountableActivity_MembersInjector;
import ru.jaltatec.app.core.activities.NetworkActivity_MembersInjector;
import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository;

public final class LessonDetailsActivity_MembersInjector implements MembersInjector<LessonDetailsActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DnevnikApi> apiProvider;

  private final Provider<DayBookRepository> remoteRepositoryProvider;

  public LessonDetailsActivity_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<DnevnikApi> apiProvider, Provider<DayBookRepository> remoteRepositoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.apiProvider = apiProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<LessonDetailsActivity> create(
      Provider<AccountManager> accountManagerProvider, Provider<DnevnikApi> apiProvider,
      Provider<DayBookRepository> remoteRepositoryProvider) {
    return new LessonDetailsActivity_MembersInjector(accountManagerProvider, apiProvider, remoteRepositoryProvider);
  }

  @Override
  public void injectMembers(LessonDetailsActivity instance) {
    // The account manager and API are assigned before the activity's own repository, in the same
    // order as the constructor's parameters.
    AccountableActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    NetworkActivity_MembersInjector.injectApi(instance, apiProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
  }

  public static void injectRemoteRepository(LessonDetailsActivity instance,
      DayBookRepository remoteRepository) {
    // The value is stored exactly as given, with no null check.
    instance.remoteRepository = remoteRepository;
  }
}
