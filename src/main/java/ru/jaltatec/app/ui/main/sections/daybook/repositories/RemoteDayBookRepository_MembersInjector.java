/*
 * Gives an existing RemoteDayBookRepository its DnevnikApi: injectMembers takes one value from the
 * stored Provider on each call and passes it to the RemoteRepository injector, which owns the
 * field write.
 */
package ru.jaltatec.app.ui.main.sections.daybook.repositories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.networking.RemoteRepository_MembersInjector;

public final class RemoteDayBookRepository_MembersInjector implements MembersInjector<RemoteDayBookRepository> {
  private final Provider<DnevnikApi> dnevnikApiProvider;

  public RemoteDayBookRepository_MembersInjector(Provider<DnevnikApi> dnevnikApiProvider) {
    this.dnevnikApiProvider = dnevnikApiProvider;
  }

  public static MembersInjector<RemoteDayBookRepository> create(
      Provider<DnevnikApi> dnevnikApiProvider) {
    return new RemoteDayBookRepository_MembersInjector(dnevnikApiProvider);
  }

  @Override
  public void injectMembers(RemoteDayBookRepository instance) {
    // The field belongs to the shared RemoteRepository level, so repeating injection on the same
    // instance overwrites the api set by the earlier call.
    RemoteRepository_MembersInjector.injectDnevnikApi(instance, dnevnikApiProvider.get());
  }
}
