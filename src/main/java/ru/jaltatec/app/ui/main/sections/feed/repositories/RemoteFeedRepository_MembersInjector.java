/*
 * Gives an existing RemoteFeedRepository its DnevnikApi: each injectMembers call gets one value
 * from the stored Provider and delegates the assignment to the RemoteRepository injector.
 */
package ru.jaltatec.app.ui.main.sections.feed.repositories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.networking.RemoteRepository_MembersInjector;

public final class RemoteFeedRepository_MembersInjector implements MembersInjector<RemoteFeedRepository> {
  private final Provider<DnevnikApi> dnevnikApiProvider;

  public RemoteFeedRepository_MembersInjector(Provider<DnevnikApi> dnevnikApiProvider) {
    this.dnevnikApiProvider = dnevnikApiProvider;
  }

  public static MembersInjector<RemoteFeedRepository> create(
      Provider<DnevnikApi> dnevnikApiProvider) {
    return new RemoteFeedRepository_MembersInjector(dnevnikApiProvider);
  }

  @Override
  public void injectMembers(RemoteFeedRepository instance) {
    // The field is inherited from RemoteRepository, so the setter defined for that level is reused
    // here rather than a per-class one.
    RemoteRepository_MembersInjector.injectDnevnikApi(instance, dnevnikApiProvider.get());
  }
}
