/*
 * Assigns a ChatDetailsRemoteRepository, not a participants-specific type, to the repository field
 * of an existing ParticipantsFragment. injectMembers gets one value from the held Provider per
 * call and passes it to the static setter, which writes the field directly.
 */
package ru.jaltatec.app.ui.main.sections.communication.participants.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository;

public final class ParticipantsFragment_MembersInjector implements MembersInjector<ParticipantsFragment> {
  private final Provider<ChatDetailsRemoteRepository> repositoryProvider;

  public ParticipantsFragment_MembersInjector(
      Provider<ChatDetailsRemoteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ParticipantsFragment> create(
      Provider<ChatDetailsRemoteRepository> repositoryProvider) {
    return new ParticipantsFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ParticipantsFragment instance) {
    // A second injectMembers call on the same fragment replaces the field with a newly obtained
    // value.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so the field can be set without a Provider; it assigns whatever it is given, including
   * null.
   */
  public static void injectRepository(ParticipantsFragment instance,
      ChatDetailsRemoteRepository repository) {
    instance.repository = repository;
  }
}
