/*
 * Gives an existing ContactsFragment its DnevnikApi and ContactsRemoteRepository: injectMembers
 * pulls one value from each of the two Providers and routes it through a static setter that writes
 * the fragment field directly. The two Providers are kept from construction and queried again on
 * every injectMembers call.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.communication.contacts.repository.ContactsRemoteRepository;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<DnevnikApi> apiProvider;

  private final Provider<ContactsRemoteRepository> remoteRepositoryProvider;

  public ContactsFragment_MembersInjector(
      Provider<DnevnikApi> apiProvider,
      Provider<ContactsRemoteRepository> remoteRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<DnevnikApi> apiProvider,
      Provider<ContactsRemoteRepository> remoteRepositoryProvider) {
    return new ContactsFragment_MembersInjector(apiProvider, remoteRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The api field is filled first, then remoteRepository; neither setter depends on the other's
    // result.
    injectApi(instance, apiProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
  }

  /**
   * Usable on its own to set just the api, for example when a caller already holds a DnevnikApi
   * and needs no Provider.
   */
  public static void injectApi(ContactsFragment instance, DnevnikApi api) {
    instance.api = api;
  }

  /**
   * The fragment's remoteRepository field must be visible within this package, since the
   * assignment is made from outside the fragment class.
   */
  public static void injectRemoteRepository(ContactsFragment instance,
      ContactsRemoteRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }
}
