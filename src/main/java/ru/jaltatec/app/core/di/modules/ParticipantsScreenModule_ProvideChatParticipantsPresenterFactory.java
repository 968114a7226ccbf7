/*
 * Builds a ChatParticipantsPresenter by pulling the remote chat repository, settings repository
 * and retry manager from their providers and handing them to
 * ParticipantsScreenModule.provideChatParticipantsPresenter. Each get() calls the module again, so
 * any reuse comes from a wrapper around this factory, such as DoubleCheck. The static create
 * method and the public constructor build the same object.
 */
package ru.jaltatec.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.RetryManager;
import ru.jaltatec.app.core.storage.SettingsRepository;
import ru.jaltatec.chat.ui.chats.repository.ChatsRemoteRepository;
import ru.jaltatec.chat.ui.participants.presenter.ChatParticipantsPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParticipantsScreenModule_ProvideChatParticipantsPresenterFactory implements Factory<ChatParticipantsPresenter> {
  private final ParticipantsScreenModule module;

  private final Provider<ChatsRemoteRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public ParticipantsScreenModule_ProvideChatParticipantsPresenterFactory(
      ParticipantsScreenModule module, Provider<ChatsRemoteRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public ChatParticipantsPresenter get() {
    // Fetches the three dependencies in argument order, so the repository's provider runs first;
    // any of these get() calls may itself build further dependencies.
    return provideChatParticipantsPresenter(module, repositoryProvider.get(), settingsRepositoryProvider.get(), retryManagerProvider.get());
  }

  public static ParticipantsScreenModule_ProvideChatParticipantsPresenterFactory create(
      ParticipantsScreenModule module, Provider<ChatsRemoteRepository> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RetryManager> retryManagerProvider) {
    return new ParticipantsScreenModule_ProvideChatParticipantsPresenterFactory(module, repositoryProvider, settingsRepositoryProvider, retryManagerProvider);
  }

  // Static, so callers can produce a presenter from already resolved dependencies without a
  // factory instance.
  public static ChatParticipantsPresenter provideChatParticipantsPresenter(
      ParticipantsScreenModule instance, ChatsRemoteRepository repository,
      SettingsRepository settingsRepository, RetryManager retryManager) {
    // A null presenter from the module throws a NullPointerException with this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(instance.provideChatParticipantsPresenter(repository, settingsRepository, retryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
