/*
 * Gives an existing RemoteLoginRepository its DnevnikApi after construction: injectMembers asks
 * the held Provider for one value per call and hands it on, so each injected instance receives
 * whatever that Provider returns at that moment.
 */
package ru.jaltatec.app.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.core.networking.RemoteRepository_MembersInjector;

public final class RemoteLoginRepository_MembersInjector implements MembersInjector<RemoteLoginRepository> {
  private final Provider<DnevnikApi> dnevnikApiProvider;

  public RemoteLoginRepository_MembersInjector(Provider<DnevnikApi> dnevnikApiProvider) {
    this.dnevnikApiProvider = dnevnikApiProvider;
  }

  public static MembersInjector<RemoteLoginRepository> create(
      Provider<DnevnikApi> dnevnikApiProvider) {
    return new RemoteLoginRepository_MembersInjector(dnevnikApiProvider);
  }

  @Override
  public void injectMembers(RemoteLoginRepository instance) {
    // The DnevnikApi field sits on the RemoteRepository level, so the write goes through that
    // type's injector and is not repeated here.
    RemoteRepository_MembersInjector.injectDnevnikApi(instance, dnevnikApiProvider.get());
  }
}
