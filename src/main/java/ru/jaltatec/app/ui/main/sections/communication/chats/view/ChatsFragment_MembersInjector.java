/*
 * Fills the api and repository fields of an already-built ChatsFragment: injectMembers draws one
 * value from each Provider and passes it to a static setter that assigns the field directly.
 * Calling injectMembers again on the same fragment draws fresh values and overwrites both fields.
 */
package ru.jaltatec.app.ui.main.sections.communication.chats.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.DnevnikApi;
import ru.jaltatec.app.ui.main.sections.communication.chats.repository.ChatsRemoteRepository;

public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<DnevnikApi> apiProvider;

  private final Provider<ChatsRemoteRepository> repositoryProvider;

  public ChatsFragment_MembersInjector(
      Provider<DnevnikApi> apiProvider,
      Provider<ChatsRemoteRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatsFragment> create(
      Provider<DnevnikApi> apiProvider,
      Provider<ChatsRemoteRepository> repositoryProvider) {
    return new ChatsFragment_MembersInjector(apiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    // The api is assigned before the repository; the two setters are independent and neither reads
    // the other field.
    injectApi(instance, apiProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so a caller with its own DnevnikApi can set the field without a Provider; the fragment
   * field must not be private for this direct assignment to compile.
   */
  public static void injectApi(ChatsFragment instance, DnevnikApi api) {
    instance.api = api;
  }

  /**
   * Stores the repository as given, with no null check, so a Provider returning null leaves the
   * field null.
   */
  public static void injectRepository(ChatsFragment instance, ChatsRemoteRepository repository) {
    instance.repository = repository;
  }
}
