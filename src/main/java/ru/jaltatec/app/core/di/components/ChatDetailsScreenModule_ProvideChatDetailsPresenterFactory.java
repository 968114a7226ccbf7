/*
 * Supplies the ChatDetailsPresenter by passing four collaborators to
 * ChatDetailsScreenModule.provideChatDetailsPresenter: a chat dispatcher, a settings repository,
 * an upload manager and a remote repository. The factory holds the module and one provider per
 * collaborator. get() resolves every provider and forwards to the static method.
 * DaggerChatDetailsScreenComponent calls that same static method directly with values read from
 * its dependencies, so both paths end in the same module call.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.core.networking.UploadAttachmentsManager;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.presenter.ChatDetailsPresenter;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatDetailsRemoteRepository;
import ru.jaltatec.chat.main.v2.ChatDispatcher;
import ru.jaltatec.core.repository.SettingsRepository;

public final class ChatDetailsScreenModule_ProvideChatDetailsPresenterFactory implements Factory<ChatDetailsPresenter> {
  /**
   * The module instance whose provideChatDetailsPresenter does the actual construction; this class
   * only gathers its arguments.
   */
  private final ChatDetailsScreenModule module;

  private final Provider<ChatDispatcher> chatDispatcherProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UploadAttachmentsManager> uploadManagerProvider;

  private final Provider<ChatDetailsRemoteRepository> remoteRepositoryProvider;

  public ChatDetailsScreenModule_ProvideChatDetailsPresenterFactory(
      ChatDetailsScreenModule module, Provider<ChatDispatcher> chatDispatcherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UploadAttachmentsManager> uploadManagerProvider,
      Provider<ChatDetailsRemoteRepository> remoteRepositoryProvider) {
    this.module = module;
    this.chatDispatcherProvider = chatDispatcherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public ChatDetailsPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order:
    // dispatcher, settings, upload manager, remote repository. Every call repeats all four lookups
    // and the module call, so no presenter is reused here.
    return provideChatDetailsPresenter(module, chatDispatcherProvider.get(), settingsRepositoryProvider.get(), uploadManagerProvider.get(), remoteRepositoryProvider.get());
  }

  public static ChatDetailsScreenModule_ProvideChatDetailsPresenterFactory create(
      ChatDetailsScreenModule module, Provider<ChatDispatcher> chatDispatcherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UploadAttachmentsManager> uploadManagerProvider,
      Provider<ChatDetailsRemoteRepository> remoteRepositoryProvider) {
    // Takes its arguments in the same order as the constructor; a caller that swaps two providers
    // of the same type would get no compile error.
    return new ChatDetailsScreenModule_ProvideChatDetailsPresenterFactory(module, chatDispatcherProvider, settingsRepositoryProvider, uploadManagerProvider, remoteRepositoryProvider);
  }

  public static ChatDetailsPresenter provideChatDetailsPresenter(ChatDetailsScreenModule instance,
      ChatDispatcher chatDispatcher, SettingsRepository settingsRepository,
      UploadAttachmentsManager uploadManager, ChatDetailsRemoteRepository remoteRepository) {
    // The module is called with its arguments in this order. A null result becomes a
    // NullPointerException from checkNotNullFromProvides, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideChatDetailsPresenter(chatDispatcher, settingsRepository, uploadManager, remoteRepository));
  }
}
