/*
 * Gives an existing RemoteGradesRepository its DnevnikApi: injectMembers obtains one value from
 * the Provider kept since construction and lets the RemoteRepository injector assign it.
 */
package ru.jaltatec.app.ui.main.sections.grades.repositories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.networking.RemoteRepository_MembersInjector;

public final class RemoteGradesRepository_MembersInjector implements MembersInjector<RemoteGradesRepository> {
  private final Provider<DnevnikApi> dnevnikApiProvider;

  public RemoteGradesRepository_MembersInjector(Provider<DnevnikApi> dnevnikApiProvider) {
    this.dnevnikApiProvider = dnevnikApiProvider;
  }

  public static MembersInjector<RemoteGradesRepository> create(
      Provider<DnevnikApi> dnevnikApiProvider) {
    return new RemoteGradesRepository_MembersInjector(dnevnikApiProvider);
  }

  @Override
  public void injectMembers(RemoteGradesRepository instance) {
    // Delegates because the field lives on the RemoteRepository level; calling this twice on one
    // instance replaces the earlier api with a newly obtained one.
    RemoteRepository_MembersInjector.injectDnevnikApi(instance, dnevnikApiProvider.get());
  }
}
