/*
 * Supplies the ChatsPresenter for the chats list by passing a chat dispatcher, a chats remote
 * repository, a settings repository and a new-content indicators provider to
 * ChatsScreenModule.provideChatPresenter. get() resolves the four providers and forwards to the
 * static provideChatPresenter, which a component can also call directly with ready values. The
 * remote repository comes before the settings repository here, the reverse of the chat details
 * factory, so the two argument lists can't be copied between them unchanged.
 */
package ru.jaltatec.app.core.di.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.app.ui.main.sections.communication.chat.presenter.ChatsPresenter;
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.ChatsRemoteRepository;
import ru.jaltatec.chat.main.v2.ChatDispatcher;
import ru.jaltatec.core.INewContentIndicatorsProvider;
import ru.jaltatec.core.repository.SettingsRepository;

public final class ChatsScreenModule_ProvideChatPresenterFactory implements Factory<ChatsPresenter> {
  private final ChatsScreenModule module;

  private final Provider<ChatDispatcher> chatDispatcherProvider;

  private final Provider<ChatsRemoteRepository> remoteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Source of the indicators passed as the module's fourth argument.
   */
  private final Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider;

  public ChatsScreenModule_ProvideChatPresenterFactory(ChatsScreenModule module,
      Provider<ChatDispatcher> chatDispatcherProvider,
      Provider<ChatsRemoteRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider) {
    this.module = module;
    this.chatDispatcherProvider = chatDispatcherProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.newContentIndicatorsProvider = newContentIndicatorsProvider;
  }

  @Override
  public ChatsPresenter get() {
    // The providers are resolved left to right, once per call, and the module method runs anew
    // each time.
    return provideChatPresenter(module, chatDispatcherProvider.get(), remoteRepositoryProvider.get(), settingsRepositoryProvider.get(), newContentIndicatorsProvider.get());
  }

  public static ChatsScreenModule_ProvideChatPresenterFactory create(ChatsScreenModule module,
      Provider<ChatDispatcher> chatDispatcherProvider,
      Provider<ChatsRemoteRepository> remoteRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<INewContentIndicatorsProvider> newContentIndicatorsProvider) {
    // Wraps the constructor with the same parameter order, so the providers must be supplied as
    // dispatcher, remote repository, settings, indicators.
    return new ChatsScreenModule_ProvideChatPresenterFactory(module, chatDispatcherProvider, remoteRepositoryProvider, settingsRepositoryProvider, newContentIndicatorsProvider);
  }

  public static ChatsPresenter provideChatPresenter(ChatsScreenModule instance,
      ChatDispatcher chatDispatcher, ChatsRemoteRepository remoteRepository,
      SettingsRepository settingsRepository,
      INewContentIndicatorsProvider newContentIndicatorsProvider) {
    // Any null from the module is rejected here with a NullPointerException rather than passed to
    // the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPresenter(chatDispatcher, remoteRepository, settingsRepository, newContentIndicatorsProvider));
  }
}
