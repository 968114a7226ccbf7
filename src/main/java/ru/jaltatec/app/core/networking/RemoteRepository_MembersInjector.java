/*
 * Sets the dnevnikApi field of a RemoteRepository to a DnevnikApi. The value comes from a provider
 * through injectMembers, or any caller can pass a ready value straight to the static
 * injectDnevnikApi.
 */
package ru.jaltatec.app.core.networking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteRepository_MembersInjector implements MembersInjector<RemoteRepository> {
  private final Provider<DnevnikApi> dnevnikApiProvider;

  public RemoteRepository_MembersInjector(Provider<DnevnikApi> dnevnikApiProvider) {
    this.dnevnikApiProvider = dnevnikApiProvider;
  }

  public static MembersInjector<RemoteRepository> create(
      Provider<DnevnikApi> dnevnikApiProvider) {
    return new RemoteRepository_MembersInjector(dnevnikApiProvider);
  }

  @Override
  public void injectMembers(RemoteRepository instance) {
    // The provider is asked for a value on every call, so each injection gets whatever the
    // provider returns at that moment.
    injectDnevnikApi(instance, dnevnikApiProvider.get());
  }

  public static void injectDnevnikApi(RemoteRepository instance, DnevnikApi dnevnikApi) {
    instance.dnevnikApi = dnevnikApi;
  }
}
